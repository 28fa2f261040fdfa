/*
 * Gson model of six nullable strings about a developer: name, description, domain name, email,
 * website and Telegram. Each stays null when its JSON key is missing.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Developer_Information(
        @field:b_2("Name")
        var Name: String? = null,
        @field:b_2("Description")
        var Description: String? = null,
        @field:b_2("DomainName")
        var DomainName: String? = null,
        @field:b_2("Email")
        var Email: String? = null,
        @field:b_2("Website")
        var Website: String? = null,
        @field:b_2("Telegram")
        var Telegram: String? = null)
