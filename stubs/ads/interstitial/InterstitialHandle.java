package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsapi.AdLoadError;

/**
 * Stand-in for the ad SDK's InterstitialAd (R8 name). It serves no ad: every load ends, on the
 * main thread, in the listener's onAdFailedToLoad with "no fill".
 */
public abstract class InterstitialHandle {

    public abstract void show(Activity activity);

    public static void load(Context context, String adUnitId, InterstitialLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdLoadError.noFill()));
    }
}
