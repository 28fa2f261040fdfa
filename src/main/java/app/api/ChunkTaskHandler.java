package app.api;

import java.util.concurrent.Executor;

/**
 * Hands each chunk task's chunk id, offset and name to receiver, on executor.
 */
public final class ChunkTaskHandler implements TaskHandler {
    public final TaskReceiver receiver;
    public final Executor executor;

    public ChunkTaskHandler(TaskReceiver receiver, Executor executor) {
        this.receiver = receiver;
        this.executor = executor;
    }

    @Override
    public void handle(ExtractionTask task) {
        this.executor.execute(new ExtractionRunnable(this, 3, task));
    }
}
