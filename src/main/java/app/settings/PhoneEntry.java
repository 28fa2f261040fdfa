package app.settings;

import checks.ArgChecks;

/**
 * Immutable phone book entry. Every field is final and assigned exactly once in the constructor.
 */
public final class PhoneEntry {
    final public int entryId;
    final public String name;
    final public String number;
    final public String country;
    final public String keyNumber;
    final public String numberWithKey;
    final public int sortIndex;
    final public boolean isFavorite;
    final public boolean isVisible;

    public PhoneEntry(int entryId, String name, String number, String numberWithKey, String country, String keyNumber, int sortIndex, boolean isFavorite, boolean isVisible) {

        // Each string argument goes through ArgChecks.checkParameter with its label before any
        // field is set. The int and boolean arguments are not passed to it.
        ArgChecks.checkParameter("Name", name);
        ArgChecks.checkParameter("Number", number);
        ArgChecks.checkParameter("NumberWithKey", numberWithKey);
        ArgChecks.checkParameter("Country", country);
        ArgChecks.checkParameter("KeyNumber", keyNumber);
        this.entryId = entryId;
        this.name = name;
        this.number = number;
        this.numberWithKey = numberWithKey;
        this.country = country;
        this.keyNumber = keyNumber;
        this.sortIndex = sortIndex;
        this.isFavorite = isFavorite;
        this.isVisible = isVisible;
    }

}
