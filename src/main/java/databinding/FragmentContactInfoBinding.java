/*
 * Holds the views of the contact info dialog: its title, the name, number and country texts, a
 * status text, ten image buttons, one editable field, a country code picker and a report button.
 * The constructor takes thirty views in a fixed order and keeps nineteen of them in public final
 * fields, each set once.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

/**
 * View binding of the contact info dialog's layout (fragment_contact_info). Arguments come in
 * id order; the views only looked up for presence are not kept.
 */
public final class FragmentContactInfoBinding {
    public final ScrollView root;
    /**
     * The only editable field kept, a TextInputEditText from the Material library.
     */
    public final TextInputEditText CompanyInfoEditText;
    public final TextView contactTitle;
    public final TextView statusText;
    public final ImageButton callButton;
    public final ImageButton copyButton;
    public final ImageButton deleteButton;
    public final ImageButton closeButton;
    public final ImageButton shareNumberButton;
    public final ImageButton shareNameButton;
    public final ImageButton messageButton;
    /**
     * Typed as a CountryCodePicker from the com.hbb20 library.
     */
    public final CountryCodePicker costemEditKeyNumber;
    public final MaterialButton reportButton;
    public final TextView detailCountry;
    public final TextView detailName;
    public final TextView detailNumber;
    public final ImageButton saveButton;
    public final ImageButton menuButton;
    public final ImageButton whatsappButton;

    /**
     * Arguments are matched by position, and ten of them are ImageButtons, so swapping two
     * compiles but wires the wrong buttons. headerLayout, numberLayout, nameLayout, label,
     * companyIcon, actionsLayout, detailsLayout, statusLayout, linksLayout, coordinator and
     * socialLayout are taken but not kept.
     */
    public FragmentContactInfoBinding(ScrollView root, LinearLayout headerLayout,
            TextInputEditText CompanyInfoEditText, LinearLayout numberLayout, LinearLayout nameLayout,
            TextView contactTitle, TextView label, ImageButton callButton, ImageView companyIcon,
            ImageButton copyButton, ImageButton deleteButton, ImageButton closeButton,
            ImageButton shareNumberButton, ImageButton shareNameButton, ImageButton messageButton,
            CountryCodePicker costemEditKeyNumber, MaterialButton reportButton, TextView detailCountry,
            TextView detailName, TextView detailNumber, LinearLayout actionsLayout,
            LinearLayout detailsLayout, LinearLayout statusLayout, LinearLayout linksLayout,
            CoordinatorLayout coordinator, LinearLayout socialLayout, ImageButton saveButton,
            ImageButton menuButton, ImageButton whatsappButton, TextView statusText) {
        this.root = root;
        this.CompanyInfoEditText = CompanyInfoEditText;
        this.contactTitle = contactTitle;
        // statusText is stored here near the top but is the last constructor argument, so a caller
        // must still pass it after whatsappButton.
        this.statusText = statusText;
        this.callButton = callButton;
        this.copyButton = copyButton;
        this.deleteButton = deleteButton;
        this.closeButton = closeButton;
        this.shareNumberButton = shareNumberButton;
        this.shareNameButton = shareNameButton;
        this.messageButton = messageButton;
        this.costemEditKeyNumber = costemEditKeyNumber;
        this.reportButton = reportButton;
        this.detailCountry = detailCountry;
        this.detailName = detailName;
        this.detailNumber = detailNumber;
        this.saveButton = saveButton;
        this.menuButton = menuButton;
        this.whatsappButton = whatsappButton;
    }
}
