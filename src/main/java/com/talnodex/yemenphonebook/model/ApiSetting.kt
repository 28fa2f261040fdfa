/*
 * Gson-mapped holder for one value, Server_Public_Key_Enc, which stays null when that key is
 * missing.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class ApiSetting(
    @b_2("Server_Public_Key_Enc")
    var Server_Public_Key_Enc: String? = null,
)
