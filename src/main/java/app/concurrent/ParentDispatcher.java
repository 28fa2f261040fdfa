package app.concurrent;

import java.util.concurrent.Executor;

/**
 * Runs work on an executor. A worker that ran its share asks shouldYield, and is handed back to
 * the executor when it says so, so other work gets its turn.
 */
public final class ParentDispatcher {
    public final Executor executor;

    public ParentDispatcher(Executor executor) {
        this.executor = executor;
    }

    public boolean shouldYield() {
        return true;
    }

    public void execute(LimitedExecutor context, Runnable block) {
        this.executor.execute(block);
    }
}
