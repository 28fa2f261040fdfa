/*
 * Completion listener that passes a finished Task to one stored listener by running an
 * ExtractionRunnable on a given Executor. The constructor used fixes the mode and the listener
 * kind. Mode 0 forwards every task, mode 1 only unsuccessful tasks and mode 2 only successful
 * ones. Each mode uses its own runnable code: 5, 6 or 7. The null check on the listener is made
 * under the lock, but the runnable is queued after the lock is released.
 */
package async.tasks;

import app.api.ExtractionRunnable;

import core.Task;

import callbacks.SuccessCallback;

import java.util.concurrent.Executor;

public final class ListenerDispatcher implements OnCompleteListener {
    public final Executor executor;
    public final Object listener;
    /**
     * Guards only the listener null checks below.
     */
    public final Object lock = new Object();
    // 0 dispatches to an OnSuccessListener, 1 to an OnFailureListener, 2 to a ResultListener
    public final int mode;

    /**
     * Only this constructor requires a HandlerExecutor; the other two accept any Executor.
     */
    public ListenerDispatcher(HandlerExecutor handlerExecutor, OnSuccessListener onSuccessListener) {
        this.mode = 0;
        this.executor = handlerExecutor;
        this.listener = onSuccessListener;
    }

    /**
     * No isSuccessful check is made here, so a failed task is forwarded as well.
     */
    private final void dispatchSuccess(Task task) {
        synchronized (this.lock) {
            // A null listener means nothing is queued for this task.
            if ((OnSuccessListener) this.listener == null) {
                return;
            }
        }
        this.executor.execute(new ExtractionRunnable(this, task, 5));
    }

    private final void dispatchFailure(Task task) {
        // A successful task is dropped before the lock is taken.
        if (!task.isSuccessful()) {
            synchronized (this.lock) {
                if ((OnFailureListener) this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new ExtractionRunnable(this, task, 6));
            return;
        }
    }

    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                dispatchSuccess(task);
                return;
            case 1:
                dispatchFailure(task);
                return;
            default:
                // Mode 2 forwards only successful tasks, the reverse of mode 1.
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                        if ((ResultListener) this.listener == null) {
                            return;
                        }
                    }
                    this.executor.execute(new ExtractionRunnable(this, task, 7));
                }
                return;
        }
    }

    public ListenerDispatcher(Executor executor, SuccessCallback successCallback) {
        this.mode = 2;
        this.executor = executor;
        this.listener = successCallback;
    }

    public ListenerDispatcher(Executor executor, OnFailureListener onFailureListener) {
        this.mode = 1;
        this.executor = executor;
        this.listener = onFailureListener;
    }
}
