/*
 * Holds an access token string and its ToDate value, filled by Gson from JSON keys of the same
 * names.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Device_Access_Token(
    @b_2("Access_Token")
    var Access_Token: String? = null,
    @b_2("ToDate")
    var ToDate: String? = null)
