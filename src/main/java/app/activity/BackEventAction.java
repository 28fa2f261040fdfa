package app.activity;

/**
 * A back gesture event for the dispatcher: kind 0 (started) picks the newest enabled callback as
 * the one in progress; kind 1 (progressed) keeps it, picking one only if none was started.
 */
public final class BackEventAction {
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;

    public BackEventAction(OnBackPressedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    public void invoke(BackEventCompat backEvent) {
        if (this.kind == 1 && this.dispatcher.inProgressCallback != null) {
            return;
        }
        OnBackCallback newest = null;
        for (OnBackCallback callback : this.dispatcher.callbacks) {
            if (callback.enabled) {
                newest = callback;
            }
        }
        this.dispatcher.inProgressCallback = newest;
    }
}
