/*
 * Lifecycle observer that holds a handler together with the fragment, two item lists and a
 * callback. Only onDestroy acts, clearing every pending callback and message on the handler; the
 * other lifecycle events do nothing.
 */
package app.ui.more;

import android.os.Handler;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talnodex.yemenphonebook.ui.More.MoreFragment;

import java.util.ArrayList;
import java.util.List;

import refs.ThemeOption;

public final class MoreLifecycleObserver implements DefaultLifecycleObserver {
    public final MoreFragment fragment;
    public final List pendingItems;
    public final ThemeOption callback;

    public final List resultItems;

    /**
     * Held so that onDestroy can clear its queue; since clearing happens only on destroy, pending
     * work stays queued through pause and stop.
     */
    public final Handler handler;

    public MoreLifecycleObserver(
            final Handler handler, final MoreFragment fragment,
            final ArrayList pendingItems,
            final ArrayList resultItems,
            final ThemeOption callback) {
        super();
        this.handler = handler;
        this.fragment = fragment;
        this.pendingItems = pendingItems;
        this.callback = callback;
        this.resultItems = resultItems;
    }


    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // The handler serves only this slideshow, so dropping all its pending work stops the
        // 10-second chain of this view.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
