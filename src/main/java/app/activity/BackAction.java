package app.activity;

/**
 * A platform back step for the dispatcher: kinds 0 and 2 hand it the press, kind 1 cancels the
 * back gesture in progress.
 */
public final class BackAction implements Runnable {
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;

    public BackAction(OnBackPressedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 1) {
            this.dispatcher.inProgressCallback = null;
            return;
        }
        this.dispatcher.onBackPressed();
    }
}
