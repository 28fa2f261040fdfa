/*
 * Holds two shared executors: one that posts to a Handler on the main looper and one
 * WorkerExecutor.
 */
package async.tasks;

import executors.WorkerExecutor;

public abstract class TaskExecutors {
    public static final HandlerExecutor mainExecutor = new HandlerExecutor(0);
    public static final WorkerExecutor workerExecutor = new WorkerExecutor(4);
}
