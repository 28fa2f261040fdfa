/*
 * Gson-mapped record of one ad: title, image URL, image type and URL to open, each null when its
 * JSON key is missing.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Ads_List(
    @b_2("Title")
    var Title: String? = null,
    @b_2("Image_Url")
    var Image_Url: String? = null,
    @b_2("Image_Type")
    var Image_Type: String? = null,
    @b_2("Open_Url")
    var Open_Url: String? = null,
)
