package endicon;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The dropdown end icon of a text field, activated while its popup shows.
 */
public final class DropdownState {
    public final AutoCompleteTextView popup;
    public final TextInputLayout layout;
    public boolean wasShowing;

    public DropdownState(AutoCompleteTextView popup, TextInputLayout layout) {
        this.popup = popup;
        this.layout = layout;
    }

    public void update(boolean showing) {
        if (showing != this.wasShowing) {
            this.layout.setEndIconActivated(showing);
        }
    }
}
