/*
 * Holds one user account record as Gson reads it. Property names here drop underscores while the
 * SerializedName keys keep them, so renaming a property leaves the JSON mapping intact, but
 * changing a key does not.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class User_Account(
    @SerializedName("User_Id")
    var UserId: String? = null,
    @SerializedName("User_Token")
    var UserToken: String? = null,
    @SerializedName("Account_Token")
    var AccountToken: String? = null,
    @SerializedName("Account_Type")
    var AccountType: String? = null,
    @SerializedName("Premium_Account")
    var PremiumAccount: Boolean? = null,
    @SerializedName("Account_Email")
    var AccountEmail: String? = null,
    @SerializedName("Premium_AccountPassword")
    var PremiumAccountPassword: String? = null,
    @SerializedName("Premium_AccountValidity")
    var PremiumAccountValidity: String? = null,
    @SerializedName("Permissions")
    var Permissions: List<String>? = null,
    ) {

}
