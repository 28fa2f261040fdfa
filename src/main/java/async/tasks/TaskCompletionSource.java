/*
 * Completes its own Task exactly once, with either a result or an exception. Each setter takes the
 * task's lock and returns early if the task is already completed. Otherwise it records the outcome
 * and marks the task completed. It then calls the task's CompletionNotifier outside the lock.
 */
package async.tasks;

import core.Task;

import completion.CompletionNotifier;

public final class TaskCompletionSource {
    public final Task task = new Task(5);

    public final void setException(Exception exc) {
        Task task = this.task;
        synchronized (task.lock) {
            // A second call to either setter is ignored, so the first outcome stands and these
            // setters notify only once.
            if (task.completed) {
                return;
            }
            task.completed = true;
            task.exception = exc;
        }
        ((CompletionNotifier) task.notifier).notifyComplete(task);
    }

    public final void setResult(Object obj) {
        Task task = this.task;
        synchronized (task.lock) {
            if (task.completed) {
                return;
            }
            task.completed = true;
            task.result = obj;
        }
        ((CompletionNotifier) task.notifier).notifyComplete(task);
    }
}
