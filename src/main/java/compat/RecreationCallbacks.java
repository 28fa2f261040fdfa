/*
 * Tracks one activity instance through the application's lifecycle callbacks: started turns true
 * when that instance starts, and when it is destroyed the reference is dropped and destroyed turns
 * true. Instances are matched by identity, so callbacks for other activities change nothing.
 * currentlyRecreatingToken is only held here; no code in this class sets it.
 */
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated: started once it starts again, destroyed once the old
 * instance is gone.
 */
public final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public Object currentlyRecreatingToken;
    public boolean started;
    public boolean destroyed;

    public RecreationCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity == this.activity) {
            this.started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == this.activity) {
            // With the reference cleared, later callbacks match no activity, so both flags stay as
            // they are.
            this.activity = null;
            this.destroyed = true;
        }
    }
}
