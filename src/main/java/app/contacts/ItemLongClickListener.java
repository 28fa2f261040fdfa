/*
 * On a long press, hands text to AppHelper.copyText with true. Mode 0 copies a PhoneEntry's
 * number, and any other mode copies the name text shown in a ResultViewHolder.
 */
package app.contacts;

import android.view.View;

import app.settings.PhoneEntry;
import common.AppHelper;
import app.util.UiConstants;

public final class ItemLongClickListener
        implements View.OnLongClickListener {

    public final int mode;
    /**
     * Its type must match mode, a PhoneEntry for 0 and a ResultViewHolder otherwise, or the cast
     * throws.
     */
    public final Object target;

    public ItemLongClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        Object object = this.target;
        switch (this.mode) {
            default: {
                ResultViewHolder resultViewHolder = (ResultViewHolder) object;
                // reading the field initialises UiConstants
                int ignored = UiConstants.value;
                String text = resultViewHolder.nameText.getText().toString();
                AppHelper.copyText(text, true);
                // Both branches return true, consuming the long press.
                return true;
            }
            case 0: {
                PhoneEntry phoneEntry = (PhoneEntry) object;
                int ignored = UiConstants.value;
                String string2 = String.valueOf(phoneEntry.number);
                AppHelper.copyText(string2, true);
                return true;
            }
        }
    }
}
