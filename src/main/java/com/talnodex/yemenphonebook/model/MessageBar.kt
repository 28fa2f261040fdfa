/*
 * Has the same three nullable string fields and JSON keys as Main_MessageBar, as a separate type.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class MessageBar (

    @b_2( "Title")
    var Title: String? = null,

    @b_2( "Body")
    var Body: String? = null,

    @b_2( "ToDate")
    var ToDate: String? = null

)
