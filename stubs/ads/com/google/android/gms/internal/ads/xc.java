package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the ad SDK's internal native ad (R8 name); never created, as no ad is served. */
public abstract class xc extends NativeAd {

    public T9 a;
    public wc c;
}
