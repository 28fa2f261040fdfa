/*
 * Builds one OnBackAnimationCallback that spreads a back gesture over four actions. Started and
 * progressed events are each wrapped in a new BackEventCompat before reaching their
 * BackEventAction, while invoked and cancelled carry no event and just run their BackAction.
 */
package app.activity;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

/**
 * The API 34 platform callback that also passes on the back gesture's events, copied into
 * BackEventCompat.
 */
public final class Api34Callbacks {
    public static final Api34Callbacks INSTANCE = new Api34Callbacks();

    /**
     * All four actions are called without a null check, so each must be non-null.
     */
    public OnBackInvokedCallback createAnimationCallback(BackEventAction onBackStarted, BackEventAction onBackProgressed, BackAction onBackInvoked, BackAction onBackCancelled) {
        return new OnBackAnimationCallback() {
            @Override
            public void onBackStarted(BackEvent backEvent) {
                onBackStarted.invoke(new BackEventCompat(backEvent));
            }

            @Override
            public void onBackProgressed(BackEvent backEvent) {
                onBackProgressed.invoke(new BackEventCompat(backEvent));
            }

            @Override
            public void onBackInvoked() {
                onBackInvoked.run();
            }

            @Override
            public void onBackCancelled() {
                onBackCancelled.run();
            }
        };
    }
}
