/*
 * Handles taps on a row's menu button in two ways, picked by mode. Mode 0 takes a holder, a
 * ContactListAdapter and a PhoneEntry, highlights the row and opens a popup menu whose visible
 * entry depends on the entry's sortIndex. Any other mode takes a ContactInfo, a ResultViewHolder
 * and a ContactAdapter. It copies the row's shown text, writes a search flag and a search string
 * to Preferences, and starts MainActivity.
 */
package app.contacts;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.Objects;

import prefs.Preferences;
import app.settings.ContactInfo;
import app.settings.PhoneEntry;
import common.AppHelper;
import app.util.UiConstants;
import app.widget.BaseViewHolder;
import com.talnodex.yemenphonebook.activity.MainActivity;

public final class ContactMenuListener
        implements View.OnClickListener {

    public final int mode;
    /**
     * onClick casts the three untyped slots differently for each mode, so passing objects in the
     * wrong order throws ClassCastException there.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ContactMenuListener(Object primary, Object secondary, Object tertiary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                ContactInfo item = (ContactInfo) this.primary;
                ResultViewHolder holder = (ResultViewHolder) this.secondary;
                ContactAdapter adapter = (ContactAdapter) this.tertiary;
                // Objects.equals is null-safe, so a null displayName takes the name-search branch.
                boolean bl = Objects.equals(item.displayName, "1");
                TextView nameText = holder.nameText;
                String text;
                String key;
                if (bl) {
                    // reading the field initialises UiConstants
                    int ignored = UiConstants.value;
                    AppHelper.copyText(nameText.getText().toString(), false);
                    // Each branch writes its own flag and key, so one tap stores one kind of
                    // search: by number when displayName is "1", by name otherwise.
                    Preferences.putBoolean("Auto_Search_For_Number", true);
                    // The number goes by the clipboard; its country code is stored for the search.
                    text = item.phoneNumber;
                    key = "Auto_Paste_Search_KeyNumber";
                } else {
                    int ignored = UiConstants.value;
                    AppHelper.copyText(nameText.getText().toString(), false);
                    Preferences.putBoolean("Auto_Search_For_Name", true);
                    text = nameText.getText().toString();
                    key = "Auto_Paste_Search_Name";
                }
                // The string is written after the flag, and both are written before MainActivity
                // is started.
                Preferences.putString(key, text);
                Context context = adapter.context;
                Intent intent = new Intent(context, MainActivity.class);
                if (context != null) {
                    context.startActivity(intent);
                }
                return;
            }
            case 0: {
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.primary;
                ContactListAdapter owner = (ContactListAdapter) this.secondary;
                PhoneEntry phoneEntry = (PhoneEntry) this.tertiary;
                ContactViewHolder contactViewHolder = (ContactViewHolder) baseViewHolder;
                Context context = owner.context;
                Objects.requireNonNull(context);
                int color = context.getResources().getColor(2131099795);
                contactViewHolder.rowLabel.setBackgroundColor(color);
                // The context must be a MainActivity, or this cast throws ClassCastException
                // before the menu opens.
                MainActivity activity = (MainActivity) context;
                PopupMenu popupMenu = new PopupMenu(context, contactViewHolder.menuButton);
                popupMenu.getMenuInflater().inflate(2131689475, popupMenu.getMenu());
                int sortIndex = phoneEntry.sortIndex;
                // A sortIndex of 0 shows the first menu item and hides the second, and 1 does the
                // reverse. Any other value leaves both as the menu resource defines them.
                if (sortIndex != 0) {
                    if (sortIndex == 1) {
                        popupMenu.getMenu().findItem(2131362550).setVisible(false);
                        popupMenu.getMenu().findItem(2131362551).setVisible(true);
                    }
                } else {
                    popupMenu.getMenu().findItem(2131362550).setVisible(true);
                    popupMenu.getMenu().findItem(2131362551).setVisible(false);
                }
                popupMenu.show();
                // The listener is set after show, and it handles selections made later in the open
                // menu.
                popupMenu.setOnMenuItemClickListener(new ContactMenuItemListener(phoneEntry, activity, owner));
                return;
            }
        }
    }
}
