package com.talnodex.yemenphonebook.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class App_Information(
    //وصف عن التطبيق
    @b_2("Description")
    var Description: String? = null,

    //بريد إلكتروني رسمي
    @b_2("Email")
    var Email: String? = null,

    //نطاق موقع رسمي - Domain
    @b_2("DomainName")
    var DomainName: String? = null,

    //رابط صفحة سياسة الخصوصية
    @b_2("PrivacyPolicyUrl")
    var PrivacyPolicyUrl: String? = null,

    //رابط صفحة سياسة الإستخدام
    @b_2("TermsOfUseUrl")
    var TermsOfUseUrl: String? = null,

    //رابط قناة تيليجرام الرسمية
    @b_2("TelegramUrl")
    var TelegramUrl: String? = null,

    //نص المشاركة
    @b_2("ShareText")
    var ShareText: String? = null,

    //لون رئيسي
    @b_2("PrimaryColor")
    var PrimaryColor: String? = null,

    //لون ثانوي
    @b_2("SecondaryColor")
    var SecondaryColor: String? = null,

    )
