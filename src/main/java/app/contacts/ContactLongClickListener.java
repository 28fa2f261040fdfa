/*
 * On a long press, passes the entry's name to AppHelper.copyText and recolors the row's name text
 * to mark the row.
 */
package app.contacts;

import android.content.Context;
import android.view.View;

import java.util.Objects;

import app.settings.PhoneEntry;
import common.AppHelper;
import app.util.UiConstants;
import app.widget.BaseViewHolder;

public final class ContactLongClickListener
        implements View.OnLongClickListener {

    public final PhoneEntry contact;
    public final BaseViewHolder holder;
    public final ContactListAdapter owner;

    public ContactLongClickListener(PhoneEntry contact, BaseViewHolder baseViewHolder, ContactListAdapter owner) {
        this.contact = contact;
        this.holder = baseViewHolder;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        PhoneEntry phoneEntry = this.contact;
        BaseViewHolder baseViewHolder = this.holder;
        ContactListAdapter contactListAdapter = this.owner;
        // reading the field initialises UiConstants
        int ignored = UiConstants.value;
        AppHelper.copyText(phoneEntry.name, true);
        // The holder must be a ContactViewHolder, or this cast throws ClassCastException.
        ContactViewHolder contactViewHolder = (ContactViewHolder) baseViewHolder;
        Context context = contactListAdapter.context;
        // Fails with NullPointerException if the adapter has no context.
        Objects.requireNonNull(context);
        int textColor = context.getResources().getColor(2131099795);
        contactViewHolder.nameText.setTextColor(textColor);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
