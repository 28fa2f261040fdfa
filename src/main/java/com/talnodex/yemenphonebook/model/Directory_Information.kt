/*
 * Carries a base domain URL, three path strings for name search, number search and contact
 * deletion, and two record counters, all read by Gson from identically named JSON keys.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Directory_Information(

    @b_2("ApiDomainUrl")
    var ApiDomainUrl: String? = null,
    @b_2("SearchByNameDomainPath")
    var SearchByNameDomainPath: String? = null,
    @b_2("SearchByNumberDomainPath")
    var SearchByNumberDomainPath: String? = null,
    @b_2("DeleteContactDomainPath")
    var DeleteContactDomainPath: String? = null,
    @b_2("LastBlockedRecord")
    var LastBlockedRecord: Int? = null,
    @b_2("LastForbiddenWordRecord")
    var LastForbiddenWordRecord: Int? = null
)
