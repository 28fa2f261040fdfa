package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

/** Stand-in for the ad SDK's internal NativeAd.Image (R8 name). */
public final class wc {

    public Drawable b;
}
