package adsapi;

/**
 * Stand-in for the ad SDK's FullScreenContentCallback (R8 name). The stand-in never shows an ad,
 * so none of these is ever called by it.
 */
public abstract class FullScreenCallback {

    public void onAdDismissed() {}

    public void onAdFailedToShow(AdShowError adError) {}

    public void onAdShown() {}
}
