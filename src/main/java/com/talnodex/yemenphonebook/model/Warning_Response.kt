package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/*

* شريحة بيانات تخزين معلومات تحذير من الخادم

*/
@Keep
data class Warning_Response(
    @b_2("Warning")
    val Warning: String? = null,
    @b_2("Warning_Title")
    val Warning_Title: String? = null,
    @b_2("Warning_Body")
    val Warning_Body: String? = null,
)
