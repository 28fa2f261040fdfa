/*
 * Gson model of two nullable strings; Summary_Common_Count is held as text, not a number.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Contact_Summary_Response(
        @field:b_2("Summary_Common")
        val Summary_Common: String? = null,
        @field:b_2("Summary_Common_Count")
        val Summary_Common_Count:String? = null
)
