/*
 * Gson model for one contact; absent JSON keys keep the defaults, so a missing ID reads -1 and
 * missing strings empty.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Contact_Info_Response(
    @field:b_2("Contact_ID")
    var Contact_ID: Int = -1,
    @field:b_2("Contact_KeyNumber")
    var Contact_KeyNumber: String = "",
    @field:b_2("Contact_Number")
    var Contact_Number: String = "",
    @field:b_2("Contact_Name")
    var Contact_Name: String = ""

    )
