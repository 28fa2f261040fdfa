/*
 * Executor that runs each Runnable by posting it to an Android Handler, so the work runs later on
 * that handler's thread. The int constructor stores a Handler on the main looper, and mode 1 also
 * checks that the command is not null before posting. Mode 2 posts to the handler held by a
 * BlackNumberListToken.
 */
package async.tasks;

import android.os.Handler;
import android.os.Looper;

import looper.BlackNumberListToken;

import checks.ArgChecks;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Object handler;
    public final int mode;

    /**
     * The token itself is stored, and its handler field is read and cast on every execute call.
     */
    public HandlerExecutor(BlackNumberListToken blackNumberListToken) {
        this.mode = 2;
        this.handler = blackNumberListToken;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int i = this.mode;
        Object obj = this.handler;
        switch (i) {
            case 0:
                ((Handler) obj).post(runnable);
                return;
            case 1:
                ArgChecks.checkNotNullParam("command", runnable);
                ((Handler) obj).post(runnable);
                return;
            default:
                ((Handler) ((BlackNumberListToken) obj).handler).post(runnable);
                return;
        }
    }

    /**
     * Both branches store a new Handler bound to the main looper; the int is kept only as the mode
     * that execute switches on.
     */
    public HandlerExecutor(int i) {
        this.mode = i;
        if (i != 1) {
            this.handler = new Handler(Looper.getMainLooper());
            return;
        }
        this.handler = new Handler(Looper.getMainLooper());
    }
}
