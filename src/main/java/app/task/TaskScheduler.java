package app.task;

import app.thread.ThreadFactoryProvider;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Logger;

/**
 * Runs the tasks of its queues on taskExecutor's threads, each when it is due. A worker that finds
 * only tasks due later waits for them; workers end when no task is left.
 */
public final class TaskScheduler {
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition condition = this.lock.newCondition();
    public final Logger logger = Logger.getLogger(TaskScheduler.class.getName());
    public final TaskExecutor taskExecutor;
    public final TaskWorker worker = new TaskWorker(this);
    public final ArrayList<NamedTask> scheduled = new ArrayList<>();
    public boolean coordinatorWaiting;

    public TaskScheduler(String threadName) {
        this.taskExecutor = new TaskExecutor(new ThreadFactoryProvider(threadName, true));
    }

    /** Called with lock held. */
    void scheduleLocked(NamedTask task, long executeAtNanos) {
        task.scheduledAt = executeAtNanos;
        if (!this.scheduled.contains(task)) {
            this.scheduled.add(task);
        }
        if (this.coordinatorWaiting) {
            this.condition.signal();
        } else {
            this.taskExecutor.executor.execute(this.worker);
        }
    }

    /**
     * Called with lock held: takes the first due task, waiting while all are due later; null when
     * no task is scheduled.
     */
    public NamedTask pollTask() {
        while (!this.scheduled.isEmpty()) {
            NamedTask next = this.scheduled.get(0);
            for (NamedTask task : this.scheduled) {
                if (task.scheduledAt < next.scheduledAt) {
                    next = task;
                }
            }
            long waitNanos = next.scheduledAt - System.nanoTime();
            if (waitNanos <= 0) {
                this.scheduled.remove(next);
                next.scheduledAt = -1;
                return next;
            }
            if (this.coordinatorWaiting) {
                return null;
            }
            this.coordinatorWaiting = true;
            try {
                this.condition.awaitNanos(waitNanos);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            } finally {
                this.coordinatorWaiting = false;
            }
        }
        return null;
    }

    /** Runs task under its own name as the thread's name; a run that returns a delay other than -1 is scheduled again. */
    public static void runTask(TaskScheduler scheduler, NamedTask task) {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(task.name);
        long delayNanos = -1;
        try {
            delayNanos = task.execute();
        } finally {
            thread.setName(oldName);
            if (delayNanos != -1) {
                scheduler.lock.lock();
                try {
                    scheduler.scheduleLocked(task, System.nanoTime() + delayNanos);
                } finally {
                    scheduler.lock.unlock();
                }
            }
        }
    }
}
