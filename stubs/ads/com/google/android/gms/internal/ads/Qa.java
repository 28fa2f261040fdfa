package com.google.android.gms.internal.ads;

import adclient.AdClient;
import interstitial.FullscreenAd;

/** Stand-in for the ad SDK's internal interstitial ad (R8 name); never created, as no ad is served. */
public abstract class Qa extends FullscreenAd {

    public AdClient c;
}
