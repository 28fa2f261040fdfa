/*
 * Receives session-update broadcasts through ManagedReceiver and moves the work off the receiving
 * thread. Each intent with extras becomes an ExtractionRunnable of kind 0, built from this
 * receiver and those extras and run on executor; sessionManager and extractor are kept here
 * alongside it.
 */
package app.api;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.receiver.ManagedReceiver;

import broadcast.ReceiverCallback;

import java.util.concurrent.Executor;

/**
 * Listens for module session updates and runs the extractor loop on executor for each.
 */
public final class ExtractionReceiver extends ManagedReceiver {
    public static final String ACTION_SESSION_UPDATE = "com.talnodex.yemenphonebook.ACTION_SESSION_UPDATE";

    public final SessionManager sessionManager;
    public final Extractor extractor;
    public final Executor executor;

    public ExtractionReceiver(Context context, SessionManager sessionManager, Extractor extractor, Executor executor) {
        super(new ReceiverCallback("ExtractionReceiver"), new IntentFilter(ACTION_SESSION_UPDATE), context);
        this.sessionManager = sessionManager;
        this.extractor = extractor;
        this.executor = executor;
    }

    @Override
    public void onReceive(Intent intent) {
        // An intent without extras carries no session data and is dropped without scheduling
        // anything.
        if (intent.getExtras() != null) {
            this.executor.execute(new ExtractionRunnable(this, 0, intent.getExtras()));
        }
    }
}
