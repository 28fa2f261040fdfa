package app.validation;

import app.data.catalog.Operator;

/**
 * Finds the operator of a number: the one of the country whose prefix starts the number and whose
 * number length it has. A valid result carries the operator's logo, colour resource and name.
 */
public final class NumberValidationResult {
    public boolean isValid;
    public int iconRes;
    public int colorRes;
    public String company;

    public void validate(String countryCode, String number) {
        isValid = false;
        for (Operator operator : Operator.values()) {
            if (!String.valueOf(operator.country.dialCode).equals(countryCode) || number.length() != operator.range) {
                continue;
            }
            for (String prefix : operator.prefixes) {
                if (!prefix.isEmpty() && number.startsWith(prefix)) {
                    isValid = true;
                    iconRes = operator.style.logoRes;
                    colorRes = operator.style.colorRes;
                    company = operator.localName;
                    return;
                }
            }
        }
    }
}
