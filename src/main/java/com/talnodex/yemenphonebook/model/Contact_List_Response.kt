/*
 * Gson wrapper whose ContactsList JSON array becomes a list of Contact_Info_Response entries.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Contact_List_Response(
    @field:b_2("ContactsList")
    val contactsList: List<Contact_Info_Response>
)
