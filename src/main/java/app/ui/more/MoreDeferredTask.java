/*
 * Runnable that calls MoreFragment.startAdSlideshow with the handler, fragment, both item lists
 * and callback captured at construction; both branches on kind make the same call, so kind does
 * not change what runs.
 */
package app.ui.more;

import android.os.Handler;

import com.talnodex.yemenphonebook.ui.More.MoreFragment;

import java.util.List;

import refs.ThemeOption;

public final class MoreDeferredTask implements Runnable {
    public final int kind;
    public final MoreFragment fragment;
    /**
     * The lists are held by reference, so changes made to them before run executes are what
     * startAdSlideshow sees.
     */
    public final List pendingItems;
    public final ThemeOption callback;

    public final List resultItems;

    public final Handler handler;

    public MoreDeferredTask(
            final MoreFragment fragment,
            final List pendingItems,
            final ThemeOption callback,
            final List resultItems,
            final Handler handler,
            final int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.pendingItems = pendingItems;
        this.callback = callback;
        this.resultItems = resultItems;
        this.handler = handler;

    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MoreFragment.startAdSlideshow(this.handler, this.fragment, this.pendingItems, this.resultItems, this.callback);
                break;
            default:
                MoreFragment.startAdSlideshow(this.handler, this.fragment, this.pendingItems, this.resultItems, this.callback);
        }
    }
}
