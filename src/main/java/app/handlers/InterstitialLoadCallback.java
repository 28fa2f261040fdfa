/*
 * Reports the outcome of an interstitial load back to the main activity. Either way the activity's
 * adRequested flag is cleared, and interstitialAd holds the loaded ad, or null on failure.
 */
package app.handlers;

import com.talnodex.yemenphonebook.activity.MainActivity;

import adsapi.AdLoadError;
import interstitial.FullscreenAd;
import interstitial.InterstitialLoadListener;

public final class InterstitialLoadCallback extends InterstitialLoadListener {

    public final MainActivity owner;

    public InterstitialLoadCallback(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError loadAdError) {
        owner.interstitialAd = null;
        owner.adRequested = false;
    }

    @Override
    public final void onAdLoaded(Object interstitialAd) {
        // The cast throws ClassCastException if anything other than a FullscreenAd is delivered.
        FullscreenAd ad = (FullscreenAd) interstitialAd;
        owner.interstitialAd = ad;
        owner.adRequested = false;
    }
}
