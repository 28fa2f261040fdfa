package app.ui.more;

import androidx.lifecycle.D_2;
import androidx.lifecycle.Z_2;

public final class NotificationsFragment extends Z_2 {
    public NotificationsFragment() {
        new D_2().d("This is notifications Fragment");
    }

}
