/*
 * Ad switches read by Gson. Every parameter has a default, so Kotlin generates a no-arg
 * constructor that Gson uses, and missing keys keep the defaults. An explicit JSON null still sets
 * null.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Advertising_Settings(
    @b_2("Show_Ad_Banner")
    var Show_Ad_Banner: Boolean? = true,
    @b_2("Show_Ad_Native")
    var Show_Ad_Native: Boolean? = false,
    @b_2("Show_Ad_Interstitial")
    var Show_Ad_Interstitial: Boolean? = false,
    @b_2("Number_Of_Native_Ads_Ads")
    var Number_Of_Native_Ads_Ads: Int? = 3,
    @b_2("Show_Ad_Interstitial_Before_Deleted")
    var Show_Ad_Interstitial_Before_Deleted: Boolean? = false,
)
