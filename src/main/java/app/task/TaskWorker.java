/*
 * Worker loop that drains tasks from a TaskScheduler. It polls under the scheduler's lock, runs
 * each task outside that lock, and stops when no task is left. When FINE logging is on, it logs
 * start, finish or failure with the elapsed time. If a task throws, the worker resubmits itself to
 * the scheduler's executor before rethrowing, so draining goes on in another thread.
 */
package app.task;

import checks.ArgChecks;
import app.util.HashUtils;

import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TaskWorker implements Runnable {
    public final TaskScheduler owner;

    public TaskWorker(TaskScheduler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        while (true) {
            ReentrantLock lock = this.owner.lock;
            lock.lock();
            NamedTask pollTask;
            try {
                // Only the poll runs under the lock; releasing it before the run lets other
                // workers poll in the meantime.
                pollTask = this.owner.pollTask();
            } finally {
                lock.unlock();
            }
            if (pollTask == null) {
                return;
            }
            TaskQueue item$iv = pollTask.queue;
            ArgChecks.checkNotNull(item$iv);
            Level level = Level.FINE;
            Logger logger = this.owner.logger;
            boolean isLoggable = logger.isLoggable(level);
            long start$iv;
            // Timing is taken only when FINE is enabled; the -1 is never read because every log
            // call checks the same flag.
            if (isLoggable) {
                start$iv = System.nanoTime();
                HashUtils.log(logger, pollTask, item$iv, "starting");
            } else {
                start$iv = -1;
            }
            try {
                TaskScheduler.runTask(this.owner, pollTask);
            } catch (Throwable e) {
                try {
                    // Keep the worker loop alive on another thread before the failure propagates
                    ReentrantLock failureLock = this.owner.lock;
                    failureLock.lock();
                    try {
                        this.owner.taskExecutor.executor.execute(this);
                    } finally {
                        failureLock.unlock();
                    }
                    // The finally block logs the failure before the exception leaves run and ends
                    // this thread's loop.
                    throw e;
                } finally {
                    if (isLoggable) {
                        HashUtils.log(logger, pollTask, item$iv, "failed a run in " + HashUtils.formatDuration(System.nanoTime() - start$iv));
                    }
                }
            }
            if (isLoggable) {
                HashUtils.log(logger, pollTask, item$iv, "finished run in " + HashUtils.formatDuration(System.nanoTime() - start$iv));
            }
        }
    }
}
