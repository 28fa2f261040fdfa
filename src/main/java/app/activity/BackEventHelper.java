/*
 * Builds platform BackEvent objects and reads their four values back out, one getter per field;
 * BackEventCompat copies its snapshot through the shared INSTANCE. Each getter passes its argument
 * to ArgChecks before reading it.
 */
package app.activity;

import android.window.BackEvent;

import checks.ArgChecks;

/**
 * android.window.BackEvent exists only from API 34, so these methods must not be called on older
 * devices.
 */
public final class BackEventHelper {
    public static final BackEventHelper INSTANCE = new BackEventHelper();

    public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        // Arguments pass straight through in the platform constructor's order, with no checks or
        // clamping here.
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float getProgress(BackEvent backEvent) {
        ArgChecks.checkParameter("backEvent", backEvent);
        return backEvent.getProgress();
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        ArgChecks.checkParameter("backEvent", backEvent);
        // The edge comes back as the platform's int value, unchanged.
        return backEvent.getSwipeEdge();
    }

    public final float getTouchX(BackEvent backEvent) {
        ArgChecks.checkParameter("backEvent", backEvent);
        return backEvent.getTouchX();
    }

    public final float getTouchY(BackEvent backEvent) {
        ArgChecks.checkParameter("backEvent", backEvent);
        return backEvent.getTouchY();
    }
}
