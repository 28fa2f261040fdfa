/*
 * Carries per-app settings exchanged in JSON, each property tied to its key through b_2, the
 * aliased SerializedName.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so a value stays null unless set.
 */
@Keep
data class AppSetting(
    @b_2("ID")
    var ID: Int? = null,
    @b_2("App_ID")
    var App_ID: String? = null,
    @b_2("DeletedContactAuto")
    var DeletedContactAuto: Boolean? = null,
    @b_2("SearchForContactByName")
    var SearchForContactByName: Boolean? = null,
    @b_2("CountSearchByNameAllowInDay")
    var CountSearchByNameAllowInDay: Int? = null,
    @b_2("Active")
    var Active: Boolean? = null
)
