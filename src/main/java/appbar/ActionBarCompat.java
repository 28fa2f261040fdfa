package appbar;

import androidx.appcompat.app.ActionBar;

/** The activity's action bar under the names the settings screen calls. */
public final class ActionBarCompat {

    private final ActionBar actionBar;

    public ActionBarCompat(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setTitle(String title) {
        actionBar.setTitle(title);
    }

    public void setHomeAsUp(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void show() {
        actionBar.show();
    }
}
