package app.task;

/**
 * A named line of tasks run by a TaskScheduler.
 */
public final class TaskQueue {
    public final TaskScheduler scheduler;
    public final String name;

    public TaskQueue(TaskScheduler scheduler, String name) {
        this.scheduler = scheduler;
        this.name = name;
    }

    /** Runs task once delayNanos have passed, and again after each delay that its run returns. */
    public void schedule(NamedTask task, long delayNanos) {
        this.scheduler.lock.lock();
        try {
            task.queue = this;
            this.scheduler.scheduleLocked(task, System.nanoTime() + delayNanos);
        } finally {
            this.scheduler.lock.unlock();
        }
    }
}
