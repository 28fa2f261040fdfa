/*
 * Gson model holding one record: JSON keys Record_ID, Name and Type map onto nullable properties
 * left null when absent.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class BlockWordsList(
        @field:b_2("Record_ID")
        var Record_ID: Int? = null,
        @field:b_2("Name")
        var Name: String? = null,
        @field:b_2("Type")
        var Type: String? = null)
