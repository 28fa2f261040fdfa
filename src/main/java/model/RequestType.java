package model;

/**
 * Kind of request the contact request dialog sends: deletion of a contact, a report about a
 * contact, or a report typed in from the More screen.
 */
public enum RequestType {
    Delete_Contact,
    Report_Contact,
    Report
}
