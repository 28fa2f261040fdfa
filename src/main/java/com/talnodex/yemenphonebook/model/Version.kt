package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/*
 * شريحة بيانات تمثل معلومات الإصدار  مثل رقم الإصدار والوصف و الرابط
 */
@Keep
data class Version(
    @b_2("VersionID")
    var VersionID: Int? = null,
    @b_2("Code")
    var Code: String? = null,
    @b_2("Name")
    var Name: String? = null,
    @b_2("VersionDescription")
    var VersionDescription: String? = null,
    @b_2("StopOldVersion")
    var StopOldVersion: Boolean? = false,
    @b_2("Download_Version_Url")
    var Download_Version_Url: String? = null,
    @b_2("Recurring_Display")
    var Recurring_Display: Boolean? = false,
    @b_2("ShowUpdateMsg")
    var ShowUpdateMsg: Boolean? = false,
    @b_2("AllowOldVersionUpToDate")
    var AllowOldVersionUpToDate: String? = null,
    )
