/*
 * Holds one named setting from JSON. Value stays a string whatever ValueType holds, so callers
 * convert it.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Setting(

    @SerializedName("ID")
    var ID: Int? = null,
    @SerializedName("Name")
    var Name: String? = null,
    @SerializedName("Value")
    var Value: String? = null,
    @SerializedName("ValueType")
    var ValueType: String? = null
) {

}
