/*
 * Countries supported for phone numbers, each keeping its Arabic name and international dial code,
 * for example 967 for YEMEN. Operator constants point back to these entries.
 */
package app.data.catalog;

import common.AppHelper;

public enum Country {
    YEMEN        ("Yemen" ,"اليمن" ,"YE",967,"7" ),
    Sudia        ("Sudia Arabia" ,"السعودية" ,"KSA",966,"5" );

    public final String arabicName;
    public final Integer dialCode,digitCount;

    Country(String englishName, String arabicName, String isoCode, int dialCode, String prefix) {
        this.arabicName = arabicName;

        this.dialCode = dialCode;
        this.digitCount = 2;
    }
    public static final AppHelper companion = new AppHelper(15, 0);




}
