package app.activity;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs the last runnable handed to it once, on the main thread's next turn.
 */
public final class DelayedRunnable implements Executor {
    public Runnable runnable;

    @Override
    public void execute(Runnable command) {
        this.runnable = command;
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(1, this));
    }
}
