/*
 * Gson maps the Title, Body and ToDate JSON keys onto three nullable strings; ToDate stays plain
 * text.
 */
package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Main_MessageBar (

    @b_2( "Title")
    var Title: String? = null,

    @b_2( "Body")
    var Body: String? = null,

    @b_2( "ToDate")
    var ToDate: String? = null

)
