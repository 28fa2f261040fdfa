package adclient;

import adsapi.FullScreenCallback;

/** Stand-in for the ad SDK's wrapper (R8 name) that hands full-screen events to a callback. */
public final class ContentCallbackWrapper {

    public final FullScreenCallback callback;

    public ContentCallbackWrapper(FullScreenCallback callback) {
        this.callback = callback;
    }
}
