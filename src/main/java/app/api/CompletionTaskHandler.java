package app.api;

import java.util.concurrent.Executor;

/**
 * Hands each completion task's slice index, length and name to receiver, on executor.
 */
public final class CompletionTaskHandler implements TaskHandler {
    public final TaskReceiver receiver;
    public final Executor executor;

    public CompletionTaskHandler(TaskReceiver receiver, Executor executor) {
        this.receiver = receiver;
        this.executor = executor;
    }

    @Override
    public void handle(ExtractionTask task) {
        this.executor.execute(new ExtractionRunnable(this, 4, task));
    }
}
