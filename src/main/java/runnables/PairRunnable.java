package runnables;

import android.app.Application;

import compat.RecreationCallbacks;

/**
 * Kind 2 hands the callbacks the token of the activity being recreated; kind 3 unregisters the
 * callbacks from the application.
 */
public final class PairRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public PairRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 2) {
            ((RecreationCallbacks) this.first).currentlyRecreatingToken = this.second;
        } else {
            ((Application) this.first).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.second);
        }
    }
}
