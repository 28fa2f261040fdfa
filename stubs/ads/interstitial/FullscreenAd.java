package interstitial;

/** Stand-in for the ad SDK's InterstitialAd as its load callback hands it on (R8 name). */
public abstract class FullscreenAd extends InterstitialHandle {}
