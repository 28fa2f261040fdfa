/*
 * Dialog button handler whose action code picks the response. Codes 0 and 1 open the store page,
 * code 2 also sets the Rate_App preference, and any other code opens the privacy policy page.
 */
package app.ui.dialog;

import common.AppHelper;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;


import app.api.ApiHelper;
import checks.ArgChecks;
import prefs.Preferences;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Activity activity;

    public ActionClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                ArgChecks.checkNotNull("$context", this.activity);
                // If no activity can handle the store page, the ActivityNotFoundException is
                // swallowed and the click does nothing.
                try {
                    AppHelper.openStorePage(activity);
                } catch (ActivityNotFoundException unused) {
                }
                return;
            case 1:
                ArgChecks.checkNotNull("$context", this.activity);
                try {
                    AppHelper.openStorePage(activity);
                } catch (ActivityNotFoundException unused2) {
                }
                return;
            case 2:
                ArgChecks.checkNotNull("$context", this.activity);
                try {
                    AppHelper.openStorePage(activity);
                    // The flag is written only when the store page opened without throwing, so a
                    // failed open leaves it unset.
                    Preferences.putBoolean("Rate_App", true);
                } catch (ActivityNotFoundException unused3) {
                }
                return;
            default:
                ArgChecks.checkNotNull("$context", this.activity);
                ApiHelper.openUrl(activity, "https://policy.example/privacypolicy/");
                return;
        }
    }
}
