/*
 * Gson model carrying one nullable string read from the JSON key Need_Update_BlackNumber.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Commands_Directory(
    @field:b_2("Need_Update_BlackNumber")
        var Need_Update_BlackNumber: String? = null)
