/*
 * Holds the listeners queued for a task; add may run on any thread, and notifyComplete removes
 * each listener before calling it, so each one added runs once.
 */
package completion;

import async.tasks.OnCompleteListener;

import core.Task;

import java.util.ArrayDeque;

/**
 * The listeners waiting for a task; notifyComplete hands them the completed task, each once.
 */
public final class CompletionNotifier {
    private final ArrayDeque<OnCompleteListener> queue = new ArrayDeque<>();

    public void add(OnCompleteListener listener) {
        synchronized (this.queue) {
            this.queue.add(listener);
        }
    }

    public void notifyComplete(Task task) {
        while (true) {
            OnCompleteListener listener;
            synchronized (this.queue) {
                // The lock covers only the poll, not onComplete, so a listener may add another
                // one, which the same loop then runs.
                listener = this.queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.onComplete(task);
        }
    }
}
