/*
 * Holds a thread pool with no core threads, no practical thread cap and a 60-second idle timeout.
 */
package app.task;

import app.thread.ThreadFactoryProvider;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
    public final ThreadPoolExecutor executor;

    public TaskExecutor(ThreadFactoryProvider _BackendThreadFactory) {
        // The SynchronousQueue holds nothing, so each execute hands the work to an idle thread or
        // starts a new one.
        this.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>(), _BackendThreadFactory);
    }
}
