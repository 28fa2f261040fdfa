package app.ui.more;

import android.os.Handler;

import androidx.lifecycle.f_2;
import androidx.lifecycle.u_2;

import com.talnodex.yemenphonebook.ui.More.MoreFragment;

import java.util.ArrayList;
import java.util.List;

import n4.l_2;

/**
 * Holds the handler, lists and callback the slideshow uses, so onDestroy can address that
 * handler's pending MoreDeferredTask work.
 */
public final class MoreLifecycleObserver implements f_2 {
    public final MoreFragment fragment;
    public final List pendingItems;
    public final l_2 callback;

    public final List resultItems;

    public final Handler handler;

    public MoreLifecycleObserver(
            final Handler handler, final MoreFragment fragment,
            final ArrayList pendingItems,
            final ArrayList resultItems,
            final l_2 callback) {
        super();
        this.handler = handler;
        this.fragment = fragment;
        this.pendingItems = pendingItems;
        this.callback = callback;
        this.resultItems = resultItems;
    }


    /**
     * Only onDestroy has work; the other lifecycle events leave the slideshow as it is.
     */
    @Override
    public final void a(u_2 owner) {
    }

    @Override
    public final void c(u_2 owner) {
    }

    @Override
    public final void e(u_2 owner) {
    }

    @Override
    public final void onDestroy(u_2 owner) {
        // The removeCallbacks argument is a new MoreDeferredTask of kind 1, built from this
        // observer's fields.
        this.handler.removeCallbacks(
                new MoreDeferredTask(this.fragment, this.pendingItems,
                        this.callback, this.resultItems,
                        this.handler, 1));
    }

    @Override
    public final void onStart(u_2 owner) {
    }

    @Override
    public final void onStop(u_2 owner) {
    }
}
