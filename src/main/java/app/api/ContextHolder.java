/*
 * Holds one Context and hands it out both typed, through getContext, and untyped, through the
 * Provider get method.
 */
package app.api;

import android.content.Context;

import app.di.Provider;

/**
 * Provides the application context.
 */
public final class ContextHolder implements Provider {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public Object get() {
        return this.context;
    }
}
