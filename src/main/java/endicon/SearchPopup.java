package endicon;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The clear-text end icon of a text field.
 */
public final class SearchPopup {
    public final TextInputLayout layout;

    public SearchPopup(TextInputLayout layout) {
        this.layout = layout;
    }

    public void updatePopup(boolean visible) {
        this.layout.setEndIconVisible(visible);
    }
}
