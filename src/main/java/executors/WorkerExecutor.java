/*
 * Runs each submitted task on a fixed-size pool of daemon threads; execute hands the task straight
 * to the pool.
 */
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on a fixed number of background (daemon) worker threads.
 */
public final class WorkerExecutor implements Executor {
    public final ExecutorService pool;

    public WorkerExecutor(int threads) {
        // Tasks queue without bound while every thread is busy; a count below 1 throws
        // IllegalArgumentException.
        this.pool = Executors.newFixedThreadPool(threads, runnable -> {
            Thread thread = new Thread(runnable, "worker");
            // Daemon threads do not keep the JVM alive, so queued tasks may not run while the
            // process exits.
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public void execute(Runnable command) {
        this.pool.execute(command);
    }
}
