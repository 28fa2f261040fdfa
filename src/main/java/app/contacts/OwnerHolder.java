/*
 * A row holder that keeps the ContactListAdapter passed in alongside its view.
 */
package app.contacts;

import android.view.View;

import app.widget.BaseViewHolder;

public final class OwnerHolder
extends BaseViewHolder {
    public final ContactListAdapter owner;

    public OwnerHolder(ContactListAdapter contactListAdapter, View view) {
        super(view);
        this.owner = contactListAdapter;
    }
}
