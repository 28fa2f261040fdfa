/*
 * Describes one app as exchanged in JSON, with each property bound through b_2, the aliased
 * SerializedName, to its exact key.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to null except DownLoadUrl, which starts as an empty string.
 */
@Keep
data class AppInfo(
    @b_2("ID")
    var ID: Int? = null,
    @b_2("Name")
    var Name: String? = null,
    @b_2("PackageName")
    var PackageName: String? = null,
    @b_2("Description")
    var Description: String? = null,
    @b_2("WebSite")
    var WebSite: String? = null,
    @b_2("Email")
    var Email: String? = null,
    @b_2("DownLoad_Url")
    var DownLoadUrl: String? = "",
    @b_2("App_InPlay")
    var AppInPlay: Boolean? = null
)
