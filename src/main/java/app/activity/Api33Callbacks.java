/*
 * Bridges back handling to the API 33 dispatcher: createCallback turns a BackAction into an
 * OnBackInvokedCallback by method reference, and register and unregister pass that callback
 * straight through, so the same object must be kept to unregister it.
 */
package app.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Platform back callbacks of API 33 and up.
 */
public final class Api33Callbacks {
    public static final Api33Callbacks INSTANCE = new Api33Callbacks();

    public OnBackInvokedCallback createCallback(BackAction onBackInvoked) {
        return onBackInvoked::run;
    }

    public void register(OnBackInvokedDispatcher dispatcher, int priority, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    public void unregister(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
