/*
 * Maps a settings JSON object onto twelve nullable Boolean fields, one Int and one String, with
 * each JSON key named through the Gson SerializedName annotation imported as b_2. Every field
 * defaults to null, so a key missing from the JSON leaves its field null rather than false or
 * zero.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

/**
 * Keep stops code shrinking from removing or renaming this class, whose fields Gson fills by
 * reflection; the vars let callers change values after parsing.
 */
@Keep
data class General_App_Settings (

    @b_2( "StopApi")
    var StopApi: Boolean? = null,

    @b_2( "ShowPrivacyPolicy")
    var ShowPrivacyPolicy: Boolean? = null,

    @b_2( "ShowTermsOfUse")
    var ShowTermsOfUse: Boolean? = null,

    @b_2( "ShowReportIssue")
    var ShowReportIssue: Boolean? = null,

    @b_2( "ShowContactUs")
    var ShowContactUs: Boolean? = null,

    @b_2( "ShowAboutUs")
    var ShowAboutUs: Boolean? = null,

    @b_2( "ShowDeveloperInfo")
    var ShowDeveloperInfo: Boolean? = null,

    @b_2( "ShowShare")
    var ShowShare: Boolean? = null,

    @b_2( "ShowMaintenanceMessage")
    var ShowMaintenanceMessage: Boolean? = null,

    @b_2( "ShowRatingMessage")
    var ShowRatingMessage: Boolean? = null,

    @b_2( "ShowRatingMessageAfterOperations")
    var ShowRatingMessageAfterOperations: Int? = null,

    @b_2( "CustomGifAd")
    var CustomGifAd: Boolean? = null,

    @b_2( "MarqueePlacement")
    var MarqueePlacement: String? = null,

    @b_2( "ShowAllPhoneDetailsInRequests")
    var ShowAllPhoneDetailsInRequests: Boolean? = null

)
