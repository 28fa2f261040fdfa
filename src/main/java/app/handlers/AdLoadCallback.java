/*
 * Receives a loaded native ad for the main activity. While the activity is live, the ad goes to
 * the front of its nativeAds list and the ad loader's isLoading is queried. Otherwise the ad is
 * released at once. Remote-call failures in either path are only logged.
 */
package app.handlers;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Qe;
import com.google.android.gms.internal.ads.xc;
import com.talnodex.yemenphonebook.activity.MainActivity;

import adformats.NativeAdLoadedCallback;
import adsapi.NativeAdLoader;
import nativeads.OnNativeAdLoadedListener;

public final class AdLoadCallback implements OnNativeAdLoadedListener, NativeAdLoadedCallback {

    public final MainActivity owner;

    public AdLoadCallback(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onNativeAdLoaded(xc ad) {
        MainActivity owner = this.owner;
        // All three checks must pass. A configuration change counts as leaving too, because the
        // running instance is about to be destroyed and recreated.
        if (!owner.isDestroyed() && !owner.isFinishing() && !owner.isChangingConfigurations()) {
            // Index 0 makes the newest ad the first element of the list.
            owner.nativeAds.add(0, ad);
            NativeAdLoader adLoader = owner.adLoader;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoader.service.isLoading();
            } catch (RemoteException e) {
                Qe.h("Failed to check if ad is loading.", e);
            }
        } else {
            // The activity is going away, so the loaded ad is released right away.
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ad.a.s();
            } catch (RemoteException e) {
                Qe.e("", e);
            }
        }
    }
}
