package interstitial;

import adsapi.AdLoadError;

/** Stand-in for the ad SDK's InterstitialAdLoadCallback (R8 name). */
public abstract class InterstitialLoadListener {

    public void onAdLoaded(Object interstitialAd) {}

    public void onAdFailedToLoad(AdLoadError loadAdError) {}
}
