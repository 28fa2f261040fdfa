/*
 * Handles a tap on a contact's action button by the int mode chosen at construction: mode 0 saves
 * the number to the device contacts under the entry's name, mode 1 sends an SMS, and any other
 * mode opens the dialer. Each branch reads the owning adapter's context and the entry's
 * numberWithKey, so the adapter must have a non-null context before the button is tapped.
 */
package app.contacts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

import app.settings.PhoneEntry;
import common.AppConstants;
import common.AppHelper;

public final class ContactActionListener
        implements View.OnClickListener {

    /**
     * Picks the branch in onClick; any value other than 0 and 1 falls to the dial branch.
     */
    public final int mode;
    public final ContactListAdapter owner;
    public final PhoneEntry contact;

    public ContactActionListener(ContactListAdapter contactListAdapter, PhoneEntry phoneEntry, int mode) {
        this.mode = mode;
        this.owner = contactListAdapter;
        this.contact = phoneEntry;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                ContactListAdapter owner = this.owner;
                PhoneEntry phoneEntry = this.contact;
                // reading the field initialises AppConstants
                int ignored = AppConstants.value;
                Context context = owner.context;
                // Throws NullPointerException here if the adapter's context is unset, before any
                // intent is built.
                Objects.requireNonNull(context);
                // Every mode adds a "00" prefix to the number with its country code, e.g.
                // 967771234567 becomes "00967771234567". A change to the prefix has to be made in
                // all three branches.
                String number = "00" + phoneEntry.numberWithKey;
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", number, null));
                context.startActivity(intent);
                break;
            }
            case 1: {
                ContactListAdapter owner = this.owner;
                PhoneEntry phoneEntry = this.contact;
                int ignored = AppConstants.value;
                Context context = owner.context;
                Objects.requireNonNull(context);
                String number = "00" + phoneEntry.numberWithKey;
                AppHelper.sendSms(context, number);
                break;
            }
            case 0: {
                ContactListAdapter owner = this.owner;
                PhoneEntry phoneEntry = this.contact;
                int ignored = AppConstants.value;
                Context context = owner.context;
                Objects.requireNonNull(context);
                String number = "00" + phoneEntry.numberWithKey;
                AppHelper.saveToContacts(context, number, phoneEntry.name);
            }
        }
    }
}
