package app.validation;

import common.AppHelper;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.ArrayList;

/**
 * Splits an international number ("+966…", "00966…" or "966…") into its country calling code
 * (areaPart) and the national number (countryCodeNumber); both stay empty when it does not parse.
 */
public final class ParsedNumber {
    /** Read by callers only to initialise this class before parsing. */
    public static final ArrayList cache = new ArrayList();
    private static PhoneNumberUtil util;

    public String countryCodeNumber = "";
    public String areaPart = "";
    public String remainder = "";

    /** The phone-number library, made once from the app's assets. */
    public static PhoneNumberUtil util() {
        if (util == null) {
            util = PhoneNumberUtil.createInstance(AppHelper.getContext());
        }
        return util;
    }

    public void parse(String number) {
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.startsWith("00")) {
            digits = digits.substring(2);
        }
        try {
            Phonenumber.PhoneNumber parsed = util().parse("+" + digits, "ZZ");
            areaPart = String.valueOf(parsed.getCountryCode());
            countryCodeNumber = String.valueOf(parsed.getNationalNumber());
            remainder = parsed.getExtension();
        } catch (NumberParseException e) {
            areaPart = "";
            countryCodeNumber = "";
        }
    }
}
