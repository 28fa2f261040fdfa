/*
 * Holds two domains and five paths read from JSON by Gson. Each is a nullable String that stays
 * null when its key is missing, so callers must check it before use.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Api_Link_Info(
    @b_2("Gateway_Domain")
    var Gateway_Domain: String? = null,
    @b_2("Directory_Domain")
    var Directory_Domain: String? = null,
    @b_2("Directory_Caller_Path")
    var Directory_Caller_Path: String? = null,
    @b_2("Directory_YemenPhone_Path")
    var Directory_YemenPhone_Path: String? = null,
    @b_2("SearchByNumber_Path")
    var SearchByNumber_Path: String? = null,
    @b_2("SearchByName_Path")
    var SearchByName_Path: String? = null,
    @b_2("DeleteContact_Path")
    var DeleteContact_Path: String? = null,
)
