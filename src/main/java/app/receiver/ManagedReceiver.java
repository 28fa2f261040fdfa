/*
 * Keeps one broadcast receiver registered only while it is wanted. updateRegistration registers a
 * new ReceiverProxy when isEnabled is true or registeredListeners is non-empty. Once the flag is
 * false and the set is empty, it unregisters the proxy and drops it. setEnabled changes the flag
 * and reruns that check under the object's monitor, and subclasses supply onReceive.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import broadcast.ReceiverCallback;
import broadcast.ReceiverProxy;

import java.util.HashSet;

public abstract class ManagedReceiver {

    public final IntentFilter filter;
    public final ReceiverCallback callback;
    public final Context context;
    public final HashSet registeredListeners = new HashSet();

    public ReceiverProxy receiver = null;

    public volatile boolean isEnabled = false;

    public ManagedReceiver(final ReceiverCallback callback, final IntentFilter filter, Context context) {
        this.callback = callback;
        this.filter = filter;
        final Context applicationContext = context.getApplicationContext();
        // The application context is preferred so that registering and unregistering both go
        // through the same long-lived context. The given context is used only when
        // getApplicationContext returns null.
        this.context = ((applicationContext != null) ? applicationContext : context);
    }

    public final void updateRegistration() {
        if (isEnabled || !registeredListeners.isEmpty()) {
            if (receiver == null) {
                receiver = new ReceiverProxy(this, 9);
                // Android 14 refuses a receiver for another app's broadcasts unless it says it is exported.
                androidx.core.content.ContextCompat.registerReceiver(context, receiver, this.filter, androidx.core.content.ContextCompat.RECEIVER_EXPORTED);
            }
        }
        if (!this.isEnabled && registeredListeners.isEmpty() && this.receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public final synchronized void setEnabled(boolean enabled) {
        isEnabled = enabled;
        updateRegistration();
    }

    public abstract void onReceive(Intent intent);
}
