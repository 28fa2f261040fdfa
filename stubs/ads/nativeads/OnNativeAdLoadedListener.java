package nativeads;

import com.google.android.gms.internal.ads.xc;

/** Stand-in for the ad SDK's NativeAd.OnNativeAdLoadedListener (R8 name). */
public interface OnNativeAdLoadedListener {

    void onNativeAdLoaded(xc ad);
}
