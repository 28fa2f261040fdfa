/*
 * Copies a platform BackEvent into four final fields, reading each value through BackEventHelper,
 * so later code holds plain numbers instead of the platform object.
 */
package app.activity;

import android.window.BackEvent;

import checks.ArgChecks;

public final class BackEventCompat {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    public BackEventCompat(BackEvent backEvent) {
        // A null backEvent fails this check before any helper call is made.
        ArgChecks.checkParameter("backEvent", backEvent);
        BackEventHelper backEventHelper = BackEventHelper.INSTANCE;
        float touchX = backEventHelper.getTouchX(backEvent);
        float touchY = backEventHelper.getTouchY(backEvent);
        float progress = backEventHelper.getProgress(backEvent);
        int swipeEdge = backEventHelper.getSwipeEdge(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        // Prints every field, e.g. BackEventCompat{touchX=1.0, touchY=2.0, progress=0.5,
        // swipeEdge=0}.
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + '}';
    }
}
