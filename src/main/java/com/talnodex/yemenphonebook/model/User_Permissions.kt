package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/*
 شريحة بيانات تستعمل لتخزين معلومات صلاحيات مستخدم الحالي مثل هل لديه صلاحية البحث بالاسم أو الحذف
 */
@Keep
data class User_Permissions(
    @b_2("Banned")
    var Banned: Boolean? = null,
    @b_2("CanSearchByName")
    var CanSearchByName: Boolean? = null,
    @b_2("CanDelete")
    var CanDelete: Boolean? = null,
)
