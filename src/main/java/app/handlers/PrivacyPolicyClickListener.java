/*
 * Serves two buttons of the privacy-policy screen, chosen by kind. Kind 0 stores acceptance, flags
 * PrefsCounter, opens MainActivity and closes this screen. Any other kind only closes the screen.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.talnodex.yemenphonebook.activity.MainActivity;
import com.talnodex.yemenphonebook.activity.PrivacyPolicyActivity;

import app.settings.PrefsCounter;
import prefs.Preferences;

public final class PrivacyPolicyClickListener implements View.OnClickListener {

    public final int kind;
    public final PrivacyPolicyActivity owner;

    public PrivacyPolicyClickListener(PrivacyPolicyActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        PrivacyPolicyActivity owner = this.owner;
        switch (kind) {

            case 0:
                // The policy was accepted: remember it and continue to the main screen.
                Preferences.putBoolean("OkToPolicy", true);
                // The static flag is set before startActivity, so it is already in place when
                // MainActivity is created.
                PrefsCounter.isCounterReset = true;
                owner.startActivity(new Intent(owner, MainActivity.class));
                owner.finish();
                return;
            default:
                // Declining finishes this activity without storing anything.
                owner.finish();
                return;
        }
    }
}
