/*
 * On a tap, reports the stored position to the owning adapter's callback. Unless notify is true,
 * it first records the position as the adapter's selectedPosition. Both mode branches do the same
 * steps.
 */
package app.contacts;

import android.view.View;

public final class TabSelectListener
        implements View.OnClickListener {

    public final int mode;
    public final boolean notify;
    public final ContactListAdapter owner;
    public final int position;

    public TabSelectListener(boolean notify, ContactListAdapter owner, int position, int mode) {
        this.mode = mode;
        this.notify = notify;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position;
        switch (this.mode) {
            default: {
                boolean bl = this.notify;
                ContactListAdapter owner = this.owner;
                position = this.position;
                // With notify true the selection is left as it is: for example, position 3 is
                // reported but selectedPosition keeps its old value.
                if (!bl) {
                    owner.selectedPosition = position;
                }
                // callback must be set on the adapter, or this throws NullPointerException.
                owner.callback.onItemSelected(position);
                break;
            }
            case 0: {
                boolean bl = this.notify;
                ContactListAdapter owner = this.owner;
                position = this.position;
                if (!bl) {
                    owner.selectedPosition = position;
                }
                owner.callback.onItemSelected(position);
            }
        }
    }
}
