/*
 * Holds no state and adds nothing to the base ViewModel; its constructor is empty.
 */
package app.ui.contact;

import androidx.lifecycle.ViewModel;

public final class ContactInfoViewModel extends ViewModel {
    public ContactInfoViewModel() {
    }
}
