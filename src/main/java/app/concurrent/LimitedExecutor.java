/*
 * Caps how many workers run tasks at once. execute queues each task and, when fewer than
 * parallelism workers are counted, counts a new one and starts it on dispatcher with the first
 * queued task. Workers take further tasks through nextTask, which uncounts a worker only when it
 * finds the queue empty.
 */
package app.concurrent;

import app.api.ExtractionRunnable;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Runs tasks on dispatcher with at most parallelism workers at once; each worker drains the
 * queue.
 */
public final class LimitedExecutor implements Executor {
    public static final AtomicIntegerFieldUpdater<LimitedExecutor> WORKER_COUNT_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(LimitedExecutor.class, "runningWorkers");

    public final ParentDispatcher dispatcher;
    public final int parallelism;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final Object workerAllocationLock = new Object();
    public volatile int runningWorkers;

    public LimitedExecutor(ParentDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void execute(Runnable task) {
        this.queue.add(task);
        synchronized (this.workerAllocationLock) {
            if (this.runningWorkers >= this.parallelism) {
                return;
            }
            WORKER_COUNT_UPDATER.incrementAndGet(this);
        }
        // A running worker may already have taken the queued task; a null here was already
        // uncounted by nextTask.
        Runnable first = nextTask();
        if (first != null) {
            this.dispatcher.execute(this, new ExtractionRunnable(first, 8, this));
        }
    }

    /**
     * The next queued task, or null once the queue is empty; then this worker is no longer
     * counted.
     */
    public Runnable nextTask() {
        while (true) {
            Runnable task = this.queue.poll();
            if (task != null) {
                return task;
            }
            synchronized (this.workerAllocationLock) {
                WORKER_COUNT_UPDATER.decrementAndGet(this);
                // This recheck happens under the lock because an execute that saw a full worker
                // count and returned relies on this worker to take its task.
                if (this.queue.isEmpty()) {
                    return null;
                }
                WORKER_COUNT_UPDATER.incrementAndGet(this);
            }
        }
    }
}
