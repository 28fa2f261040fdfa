/*
 * Holds the views of the contact-us dialog: a close button, the title, five text inputs and the
 * send button, each in a public final field set once by the constructor.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

/** View binding of the contact-us dialog's layout (2131558463). */
public final class ContactUsBinding {
    public final LinearLayout root;
    public final EditText etName;
    public final ImageButton btnClose;
    public final TextView tvTitle;
    public final EditText etEmail;
    public final MaterialButton btnSend;
    public final EditText etMessage;
    public final EditText etPhone;
    public final EditText etSubject;

    /**
     * The sixteen views arrive in a fixed positional order and nine are kept; header, firstCard,
     * firstCardLayout, secondCard, secondCardLayout, secondCardTitle and footerText are dropped.
     * Five arguments are EditTexts, so a swap among them compiles yet binds the wrong inputs.
     */
    public ContactUsBinding(LinearLayout root, EditText etName, LinearLayout header, ImageButton btnClose,
            CardView firstCard, LinearLayout firstCardLayout, TextView tvTitle, EditText etEmail,
            MaterialButton btnSend, EditText etMessage, CardView secondCard, LinearLayout secondCardLayout,
            TextView secondCardTitle, EditText etPhone, EditText etSubject, TextView footerText) {
        this.root = root;
        this.etName = etName;
        this.btnClose = btnClose;
        this.tvTitle = tvTitle;
        this.etEmail = etEmail;
        this.btnSend = btnSend;
        this.etMessage = etMessage;
        this.etPhone = etPhone;
        this.etSubject = etSubject;
    }
}
