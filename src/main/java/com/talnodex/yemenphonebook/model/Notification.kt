/*
 * Holds one notification record that Gson fills from JSON. Each field reads the JSON key named in
 * its SerializedName, and every field defaults to null, so keys missing from the JSON stay null.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing this class or the members that Gson fills by reflection.
 */
@Keep
data class Notification(
    @SerializedName("Notification_ID")
    var Notification_ID: Int? = null,
    @SerializedName("Notification_Title")
    var Notification_Title: String? = null,
    @SerializedName("Notification_Body")
    var Notification_Body: String? = null,
    @SerializedName("Notification_Color")
    var Notification_Color: String? = null,
    @SerializedName("Notification_Font")
    var Notification_Font: String? = null,
    @SerializedName("Notification_ToDate")
    var Notification_ToDate: String? = null,
    @SerializedName("Notification_Icon")
    var Notification_Icon: String? = null,
) {

}
