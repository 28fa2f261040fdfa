/*
 * Holds one read-only nullable string that Gson fills from the AlertMessage key.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class General_Settings (

    @b_2("AlertMessage")
    val AlertMessage: String? = null

)
