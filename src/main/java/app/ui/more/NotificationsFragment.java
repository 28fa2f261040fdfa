/*
 * ViewModel whose constructor builds a LiveData holding a fixed text but keeps no reference to it.
 */
package app.ui.more;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class NotificationsFragment extends ViewModel {
    public NotificationsFragment() {
        new MutableLiveData<>().setValue("This is notifications Fragment");
    }

}
