package fragments;

import app.activity.OnBackPressedDispatcher;

import java.util.ArrayList;

/**
 * A back stack of named entries. Its back callback, added to backDispatcher, is enabled while the
 * stack holds an entry; pending actions run before a press is handled.
 */
public final class FragmentBackHandler {
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();
    public final ArrayList<String> backStack = new ArrayList<>();
    public final BackEntry backCallback = new BackEntry(false, 0, this);
    public final OnBackPressedDispatcher backDispatcher;

    public FragmentBackHandler(OnBackPressedDispatcher backDispatcher) {
        this.backDispatcher = backDispatcher;
        backDispatcher.addCallback(this.backCallback);
    }

    public void executePendingActions(boolean allowStateLoss) {
        while (!this.pendingActions.isEmpty()) {
            this.pendingActions.remove(0).run();
        }
        this.backCallback.setEnabled(!this.backStack.isEmpty());
    }

    public boolean popBackStackImmediate() {
        executePendingActions(false);
        if (this.backStack.isEmpty()) {
            return false;
        }
        this.backStack.remove(this.backStack.size() - 1);
        this.backCallback.setEnabled(!this.backStack.isEmpty());
        return true;
    }
}
