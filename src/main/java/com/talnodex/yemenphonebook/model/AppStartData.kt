package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class AppStartData(
    //معلومات عامة عن التطبيق
    @b_2("AppInfo")
    var AppInfo: AppInfo? = null,

    //معلومات النسخة الحالية
    @b_2("Version")
    var Version: Version? = null,

    //معلومات إعدادات API
    @b_2("Api_Setting")
    var Api_Setting: ApiSetting? = null,

    //إعدادات التطبيق
    @b_2("App_Setting")
    var App_Setting: AppSetting? = null,

    //معلومات Token الجهاز الحالي
    @b_2("Device_Access_Token")
    var Device_Access_Token: Device_Access_Token? = null,

    //معلومات MessageBarList
    @b_2("MessageBar_List")
    var MessageBar_List: List<MessageBar>? = null,

    //قائمة الإعدادات
    @b_2("Setting_List")
    var Setting_List: List<Setting>? = null,

    //معلومات عن الإشعارات العامة
    @b_2("Notification_Public")
    var Notification_Public: NotificationPublic? = null,

    //معلومات الجهاز
    @b_2("Device_Info")
    var Device_Info: Any? = null,

    //الإشعارات الخاصة
    @b_2("Notification")
    var Notification: Notification? = null,

    //قائمة كلمات الحظر
    @b_2("BlockWordList")
    var BlockWordsList: List<BlockWordsList>? = null,

    //أوامر الدليل
    @b_2("Commands_Directory")
    var Commands_Directory: Commands_Directory? = null,

    //معلومات إحصائية عن المستخدم الحالي
    @b_2("User_Statistic")
    var User_Statistic: User_Statistic? = null,

    //معلومات عن عناوين روابط API الخاصة بالتطبيق
    @b_2("Api_Link_Info")
    var Api_Link_Info: Api_Link_Info? = null,

    //إعدادات الدليل
    @b_2("Directory_Settings")
    var Directory_Settings: Directory_Settings? = null,

    //إعدادات الإعلانات
    @b_2("Advertising_Settings")
    var Advertising_Settings: Advertising_Settings? = null,

    //قائمة الإعلانات
    @b_2("Ads_List")
    var Ads_List: List<Ads_List>? = null,
)
