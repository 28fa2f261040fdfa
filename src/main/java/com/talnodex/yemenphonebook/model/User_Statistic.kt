package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/*
 * شريحة بيانات تمثل إحصاءات المستخدم
 */
@Keep
data class User_Statistic(
    @b_2("PublicOperationsCount")
    val PublicOperationsCount: Int? = 0,
    @b_2("NameSearchCount")
    val NameSearchCount: Int? = 0,//طلبات البحث بالاسم
    @b_2("NumberSearchCount")
    val NumberSearchCount: Int? = 0,//طلبات البحث بالارقام
    @b_2("DeleteCount")
    val DeleteCount: Int? = 0,//طلبات الحذف من القاعدة
    @b_2("ChangeStatisticsNumberCount")
    val ChangeStatisticsNumberCount: Int? = 0,
    @b_2("Record_Number_Add_Count")
    val Record_Number_Add_Count: Int? = 0,//عدد الارقام المضافة
    @b_2("UserNumberSearchCount")
    val UserNumberSearchCount: Int? = 0,
)
