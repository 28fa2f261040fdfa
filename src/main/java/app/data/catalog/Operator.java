/*
 * Telephone operators of the supported countries. Each ties a Country to a local display name, the
 * two-digit prefixes it owns, a value held in range and an OperatorStyle for its colour and logo.
 * Range is 8 for the three entries using prefixes 01 to 07 and 9 for every other entry. Several
 * entries share prefixes, so any mapping from a number to one operator has to choose among them.
 */
package app.data.catalog;

import java.util.List;

import collections.ListUtils;
import common.AppHelper;

public enum Operator {
    YOU                 (Country.YEMEN,"You","يو" ,"YOU", ListUtils.singletonList("73"), 42102,9,OperatorStyle.YOU),
    SABAFON             (Country.YEMEN,"SABAFON" ,"سبافون", "SABAFON",ListUtils.singletonList("71"),42101,9,OperatorStyle.SABAFON),
    YEMENMOBILE         (Country.YEMEN,"YEMENMOBILE","يمن موبايل", "YE", ListUtils.listOf(new String[]{"77", "78"}),42103,9,OperatorStyle.YEMENMOBILE),
    /**
     * Y_YEMEN and Y_ADAN share the same local name and differ only in prefix (70 versus 75) and
     * style.
     */
    Y_YEMEN             (Country.YEMEN,"Y","واي", "Y", ListUtils.singletonList("70"),42104,9,OperatorStyle.Y_YEMEN),
    Y_ADAN              (Country.YEMEN,"Y","واي", "Y", ListUtils.singletonList("75"),42106,9,OperatorStyle.Y_ADAN),
    ADAN_Net            (Country.YEMEN,"Aden Net","عدن نت", "ADNET", ListUtils.singletonList("79"),42109,9,OperatorStyle.ADAN_NET),
    /**
     * HATAFI, YEMENNET and YEMENTELECOM have identical prefixes, range and style, so a prefix such
     * as "03" matches all three.
     */
    HATAFI              (Country.YEMEN,"Hatafi","هاتفي", "", ListUtils.listOf(new String[]{"01","02","03","04","05","06","07"}),0,8,OperatorStyle.HATAFI),
    YEMENNET            (Country.YEMEN,"Yemen Net","يمن نت", "", ListUtils.listOf(new String[]{"01","02","03","04","05","06","07"}),0,8,OperatorStyle.HATAFI),
    YEMENTELECOM        (Country.YEMEN,"Yemen Telecom","المؤسسة العامة للاتصالات", "", ListUtils.listOf(new String[]{"01","02","03","04","05","06","07"}),0,8,OperatorStyle.HATAFI),
    YEMEN4G             (Country.YEMEN,"YEMEN4G","يمن فورجي", "4G", ListUtils.singletonList("10"),42105,9,OperatorStyle.YEMEN4G),

    STC_KSA             (Country.Sudia,"Saudi Telecom Company","الاتصالات السعودية"   , "STC", ListUtils.listOf(new String[]{"50","53","55"}),4200134,9,OperatorStyle.STC_KSA),
    MOBALIY_KSA           (Country.Sudia,"Mobily","موبايلي"   , "", ListUtils.listOf(new String[]{"54","56"}),4200334,9,OperatorStyle.MOBALIY_KSA),
    ZAIN_KSA             (Country.Sudia,"Zain Group","زين"   , "ZAIN", ListUtils.listOf(new String[]{"58","59"}),4200434,9,OperatorStyle.ZAIN_KSA),
    /**
     * VIRGIN_KSA and EAE_KSA use NullStyle, whose resource ids are both 0.
     */
    VIRGIN_KSA              (Country.Sudia,"Virgin Mobile ","فيرجن" , "Virgin", ListUtils.singletonList("57"),0,9,OperatorStyle.NullStyle),
    EAE_KSA              (Country.Sudia,"EAE","EAE" , "EAE", ListUtils.singletonList("00"),0,9,OperatorStyle.NullStyle);

    public final String localName;
    public final int range;
    /**
     * The constructor replaces this one-element starting list for every constant.
     */
    public List<String> prefixes = ListUtils.singletonList("");
    public final Country country;
    public final OperatorStyle style;


    Operator(Country country, String englishName, String localName, String code, List<String> prefixes, int networkCode, int range, OperatorStyle style) {
        this.country = country;
        this.localName = localName;
        this.prefixes = prefixes;
        this.range = range;
        this.style = style;
    }
    public static final AppHelper companion = new AppHelper(14, 0);





}
