/*
 * Holds one public notification record with the same seven fields as Notification, but read from
 * Notification_Public_ JSON keys. Absent keys leave fields null, so readers must null-check them.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationPublic(
    @SerializedName("Notification_Public_ID")
    var Notification_Public_ID: Int? = null,
    @SerializedName("Notification_Public_Title")
    var Notification_Public_Title: String? = null,
    @SerializedName("Notification_Public_Body")
    var Notification_Public_Body: String? = null,
    @SerializedName("Notification_Public_Color")
    var Notification_Public_Color: String? = null,
    @SerializedName("Notification_Public_Font")
    var Notification_Public_Font: String? = null,
    @SerializedName("Notification_Public_ToDate")
    var Notification_Public_ToDate: String? = null,
    @SerializedName("Notification_Public_Icon")
    var Notification_Public_Icon: String? = null,
) {
}
