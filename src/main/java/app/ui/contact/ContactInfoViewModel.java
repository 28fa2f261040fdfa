package app.ui.contact;

import androidx.lifecycle.Z_2;

/**
 * Holds no state of its own; all behaviour comes from its base class.
 */
public final class ContactInfoViewModel extends Z_2 {
    public ContactInfoViewModel() {
    }
}
