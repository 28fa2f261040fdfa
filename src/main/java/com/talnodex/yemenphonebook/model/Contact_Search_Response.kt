/*
 * Gson model for a contact search reply, bundling a contact list with an optional summary,
 * warning, notification and alert texts. Every field defaults to null, so callers must null-check
 * whatever the JSON omitted.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Contact_Search_Response (

        @field:b_2("ContactsList")
        var ContactsList: List<Contact_Info_Response>? = null,
        @field:b_2("Contact_Summary")
        var Contact_Summary: Contact_Summary_Response? = null,
        @field:b_2("Warning")
        var Warning: Warning_Response? = null,
        @field:b_2("Notification")
        var Notification: Notification? = null,
        @field:b_2("Alert")
        val Alert:String? = null,
        @field:b_2("Alert_Title")
        val Alert_Title:String? = null,
        @field:b_2("Alert_Body")
        val Alert_Body:String? = null

        )
