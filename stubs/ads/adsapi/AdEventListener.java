package adsapi;

/** Stand-in for the ad SDK's AdListener (R8 name): ad events, each ignored unless overridden. */
public abstract class AdEventListener {

    public void onAdFailedToLoad(AdLoadError loadAdError) {}
}
