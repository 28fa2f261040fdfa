/*
 * Rebuilds a toolbar's menu from its activity: refresh empties the menu, lets the activity fill it
 * in onCreateOptionsMenu, and calls onPrepareOptionsMenu only when that returned true.
 */
package app.activity;

import android.app.Activity;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

/**
 * Rebuilds a toolbar's menu from its activity's options menu.
 */
public final class ToolbarRefresher {
    public final Activity activity;
    public final Toolbar toolbar;

    public ToolbarRefresher(Activity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    public static void refresh(ToolbarRefresher refresher) {
        Menu menu = refresher.toolbar.getMenu();
        menu.clear();
        // A false return leaves the menu empty.
        if (refresher.activity.onCreateOptionsMenu(menu)) {
            refresher.activity.onPrepareOptionsMenu(menu);
        }
    }
}
