package adsapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import nativeads.OnNativeAdLoadedListener;

/**
 * Stand-in for the ad SDK's AdLoader for native ads (R8 name). It serves no ad: every load ends,
 * on the main thread, in the listener's onAdFailedToLoad with "no fill".
 */
public class NativeAdLoader {

    /** The loader's state as the SDK's remote service reports it. */
    public final class Service {
        public boolean isLoading() {
            return loading;
        }
    }

    public final Service service = new Service();
    private final AdEventListener listener;
    private boolean loading;

    public NativeAdLoader(Context context, String adUnitId, OnNativeAdLoadedListener onLoaded, AdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            listener.onAdFailedToLoad(AdLoadError.noFill());
        });
    }
}
