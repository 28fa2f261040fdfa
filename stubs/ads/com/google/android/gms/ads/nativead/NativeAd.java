package com.google.android.gms.ads.nativead;

/** Stand-in for the ad SDK's NativeAd. The stand-in serves no ad, so none is ever created. */
public abstract class NativeAd {}
