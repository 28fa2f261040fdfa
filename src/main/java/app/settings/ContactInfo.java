/*
 * Mutable holder for a contact's display name, number, country code and notes.
 */
package app.settings;

public final class ContactInfo {
    public String displayName;
    public String phoneNumber;
    public String countryCode;
    public String notes;
}
