/*
 * Holds daily limits for deleting contacts and for searching them by number or by name. It also
 * holds an initial result count and flags for premium upgrade and block-word list updates. Gson
 * reads all of these from identically named JSON keys.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor Gson can use. Missing
 * keys then leave both Boolean flags false and the rest null, while an explicit JSON null still
 * sets null.
 */
@Keep
data class Directory_Settings(
    @b_2("Allow_Delete_Contact_Number_InDay")
    var Allow_Delete_Contact_Number_InDay: Int? = null,
    @b_2("Allow_Search_For_Contact_By_Number_InDay")
    var Allow_Search_For_Contact_By_Number_InDay: Int? = null,
    @b_2("Allow_Search_For_Contact_By_Name_InDay")
    var Allow_Search_For_Contact_By_Name_InDay: Int? = null,
    @b_2("InitialResultsCount")
    var InitialResultsCount: Int? = null,
    @b_2("UpgradeToPremiumEnabled")
    var UpgradeToPremiumEnabled: Boolean? = false,
    @b_2("UpgradeRequestMessage")
    var UpgradeRequestMessage: String? = null,
    @b_2("Allow_Update_BlockWord_List")
    var Allow_Update_BlockWord_List: Boolean? = false,
)
