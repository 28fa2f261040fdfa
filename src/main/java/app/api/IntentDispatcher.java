/*
 * Moves intent handling onto executor: dispatch wraps each intent, together with this dispatcher
 * and its intentHandler, as an ExtractionRunnable of kind 2 and returns without waiting.
 */
package app.api;

import android.content.Intent;

import java.util.concurrent.Executor;

/**
 * Hands intents to intentHandler on executor.
 */
public final class IntentDispatcher {
    public final IntentHandler intentHandler;
    public final Executor executor;

    public IntentDispatcher(IntentHandler intentHandler, Executor executor) {
        this.intentHandler = intentHandler;
        this.executor = executor;
    }

    public void dispatch(Intent intent) {
        this.executor.execute(new ExtractionRunnable(this, 2, intent));
    }
}
