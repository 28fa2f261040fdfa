/*
 * Click listener that, for any mode except 0, flips the stored THEME preference between 1 and 2
 * and reapplies the theme; mode 0 ignores the click.
 */
package app.ui.dialog;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.talnodex.yemenphonebook.MainApplication;

import common.AppHelper;
import prefs.Preferences;

public final class ThemeToggleListener implements View.OnClickListener {
    public final int mode;

    public ThemeToggleListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                break;
            default: {
                // Switch between theme 1 and theme 2
                int theme = 1;
                SharedPreferences.Editor Editor;
                // Only a stored 1 becomes 2. Any other value read, such as 0 or 2, becomes 1, so
                // repeated taps alternate between 1 and 2.
                if (Preferences.getInt(0, "THEME") == 1) {
                    MainApplication.Companion companion = MainApplication.Companion;
                    Editor = PreferenceManager.getDefaultSharedPreferences(AppHelper.getContext()).edit();
                    theme = 2;
                } else {
                    MainApplication.Companion companion2 = MainApplication.Companion;
                    Editor = PreferenceManager.getDefaultSharedPreferences(AppHelper.getContext()).edit();
                }
                Editor.putInt("THEME", theme);
                // apply() commits the change to memory at once and writes to disk asynchronously.
                Editor.apply();
                AppHelper.applyTheme();
                break;
            }
        }
    }
}
