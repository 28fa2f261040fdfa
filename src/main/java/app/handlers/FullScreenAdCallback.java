/*
 * Tracks a full-screen ad for the main activity. A dismissal or a failure to show clears the
 * activity's interstitialAd field, and each shown ad adds one to a stored counter.
 */
package app.handlers;

import com.talnodex.yemenphonebook.activity.MainActivity;

import adsapi.AdShowError;
import adsapi.FullScreenCallback;
import app.settings.PrefsCounter;

public final class FullScreenAdCallback extends FullScreenCallback {

    public final MainActivity owner;

    public FullScreenAdCallback(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissed() {
        owner.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShow(AdShowError adError) {
        owner.interstitialAd = null;
    }

    @Override
    public final void onAdShown() {
        // The count is kept under this fixed key.
        PrefsCounter.incrementCounter("NumberOf_Ad_Full_Show");
    }
}
