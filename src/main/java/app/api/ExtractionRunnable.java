/*
 * Runs one of nine jobs, chosen by the type field: 0 runs the extractor's task loop after a
 * session check, 1 walks the receiver's listeners, 2 passes an intent to a dispatcher's handler, 3
 * and 4 forward chunk or completion data to a handler's receiver, 5 to 7 deliver a task's success,
 * failure or result to the listener held in a ListenerDispatcher, and any other value drains a
 * LimitedExecutor. target and payload are cast according to type, so the objects passed in must
 * match it.
 */
package app.api;

import android.content.Intent;
import android.os.Bundle;

import app.callback.ResultCallback;
import app.concurrent.LimitedExecutor;
import app.context.DefaultContext;
import app.di.LazyProvider;
import app.logging.Logger;
import app.receiver.ManagedReceiver;
import app.util.HashUtils;

import core.Task;
import async.tasks.ListenerDispatcher;
import async.tasks.OnFailureListener;
import async.tasks.OnResultListener;
import async.tasks.OnSuccessListener;


import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ExtractionRunnable implements Runnable {

    /**
     * Not final because the executor drain reuses this runnable, replacing target with each next
     * task it takes from the queue.
     */
    public Object target;

    public final Object payload;

    public final int type;

    public ExtractionRunnable(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Takes the same three values as the other constructor in a different argument order; the
     * stored fields end up the same.
     */
    public ExtractionRunnable(Object payload, Object target, int type) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Walks a snapshot of the receiver's registered listeners under the receiver's lock;
     * a present listener is passed to {@link Objects#requireNonNull} and ends in a thrown exception.
     */
    private void drainPendingTasks() {
        ManagedReceiver receiver = (ExtractionReceiver) target;

        synchronized (receiver) {
            // Iterate over a snapshot to avoid concurrent modification.
            var it = new HashSet<>(receiver.registeredListeners).iterator();
            if (it.hasNext()) {
                var listener = it.next();
                Objects.requireNonNull(listener);
                throw null;
            }
        }
    }

    /**
     * Reading and calling the listener while holding the dispatcher's lock serializes delivery
     * with other code that synchronizes on that lock; a null listener means nothing is delivered.
     */
    private void deliverResult() {
        synchronized (((ListenerDispatcher) payload).lock) {
            var listener = ((ListenerDispatcher) payload).listener;
            if (((OnSuccessListener) listener) != null) {
                ((OnSuccessListener) listener).onSuccess((Task) target);
            }
        }
    }

    /**
     * Propagates the failure result to the registered listener.
     */
    private void deliverValue() {
        synchronized (((ListenerDispatcher) payload).lock) {
            var listener = ((ListenerDispatcher) payload).listener;
            if (((OnFailureListener) listener) != null) {
                // The exception is read from the task when this runs, not when the runnable was
                // built.
                Exception exception = ((Task) target).getException();
                ((OnFailureListener) listener).onFailure(exception);
            }
        }
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                ExtractionReceiver receiver = (ExtractionReceiver) target;
                Bundle bundle = (Bundle) payload;

                SessionManager sessionManager = receiver.sessionManager;
                // The result is unused; the call throws NullPointerException when sessionManager
                // is null, before any work starts.
                sessionManager.getClass();

                // A SessionOperation of kind 1 built from the bundle decides whether the extractor
                // loop runs at all.
                Boolean shouldRun = (Boolean) sessionManager.execute(new SessionOperation(sessionManager, bundle, 1));
                if (shouldRun) {
                    Extractor extractor = receiver.extractor;

                    Object callbackLazy = extractor.callbackLazy;
                    Object[] noArgs = new Object[0];

                    Logger log = Extractor.LOG;
                    log.debug("Run extractor loop", noArgs);

                    AtomicBoolean looping = extractor.looping;
                    // compareAndSet lets only one thread enter the loop at a time; a second caller
                    // logs a warning and returns, and the flag is reset once the queue yields no
                    // task.
                    if (looping.compareAndSet(false, true)) {
                        while (true) {
                            ExtractionTask task;
                            try {
                                // nextTask returning null ends the loop; an ExtractionException is
                                // logged and also ends the loop by leaving task null.
                                task = (ExtractionTask) (Object) extractor.taskQueue.nextTask();
                            } catch (ExtractionException e) {
                                Logger taskLog = Extractor.LOG;
                                taskLog.error("Error while getting next extraction task: %s", e.getMessage());

                                int failedSessionId;
                                // Only a non-negative sessionId names a session to report: an
                                // exception with sessionId -1 is just logged, while one with 3
                                // triggers onStatus(3) and onTaskFailed(3, e).
                                if ((failedSessionId = e.sessionId) >= 0) {
                                    ((ApiCallback)
                                            ((LazyProvider)
                                                    callbackLazy
                                            ).get()
                                    ).onStatus(failedSessionId);
                                    extractor.onTaskFailed(failedSessionId, e);
                                }

                                task = null;
                            }

                            if ((task) == null) {
                                break;
                            }

                            try {
                                // Each ExtractionTask subclass goes to its own handler on the
                                // extractor; an unrecognized class is logged and skipped, and the
                                // loop moves on.
                                if ((task) instanceof PatchTask) {
                                    (extractor.patchHandler).handle((PatchTask) task);
                                } else if ((task) instanceof VerifyTask) {
                                    (extractor.verifyHandler).handle((VerifyTask) task);
                                } else if ((task) instanceof MergeTask) {
                                    (extractor.mergeHandler).handle((MergeTask) task);
                                } else if ((task) instanceof ChunkTask) {
                                    (extractor.chunkHandler).handle((ChunkTask) task);
                                } else if ((task) instanceof CleanupTask) {
                                    (extractor.cleanupHandler).handle((CleanupTask) task);
                                } else if ((task) instanceof CompletionTask) {
                                    (extractor.completionHandler).handle((CompletionTask) task);
                                } else {
                                    log = Extractor.LOG;
                                    log.error("Unknown task type: %s", (task).getClass().getName());
                                }
                            } catch (Exception e) {
                                log = Extractor.LOG;
                                // A handler failure is reported for that task's session, and the
                                // loop continues with the next task instead of stopping.
                                log.error("Error during extraction task: %s", e.getMessage());
                                ((ApiCallback) ((LazyProvider) callbackLazy).get()).onStatus(task.sessionId);
                                extractor.onTaskFailed(task.sessionId, e);
                            }
                        }

                        looping.set(false);
                    } else {
                        log = Extractor.LOG;
                        log.warn(
                                "runLoop already looping; return"
                        );
                    }
                }

                return;
            case 1:
                drainPendingTasks();
                return;
            case 2:
                IntentDispatcher dispatcher = (IntentDispatcher) target;
                Intent intent = (Intent) payload;
                dispatcher.intentHandler.handle(intent);
                return;
            case 3:
                ChunkTaskHandler chunkHandler = (ChunkTaskHandler) target;
                ChunkTask chunkTask = (ChunkTask) payload;
                // Same null check as in case 0; the chunk's id, offset and name are then handed to
                // the handler's receiver.
                chunkHandler.getClass();
                String chunkName = (String) chunkTask.name;
                long chunkOffset = chunkTask.offset;
                chunkHandler.receiver.accept(chunkTask.chunkId, chunkOffset, chunkName);
                return;
            case 4:
                CompletionTaskHandler completionHandler = (CompletionTaskHandler) target;
                CompletionTask completionTask = (CompletionTask) payload;
                // Same pattern as case 3, forwarding the completion task's index, length and name.
                completionHandler.getClass();
                String completionName = (String) completionTask.name;
                long completionLength = completionTask.length;
                completionHandler.receiver.accept(completionTask.index, completionLength, completionName);
                return;
            case 5:
                deliverResult();
                return;
            case 6:
                deliverValue();
                return;
            case 7:
                // Same locking pattern as deliverResult, passing the task's result to the listener
                // as a ResultCallback.
                synchronized (((ListenerDispatcher) payload).lock) {
                    var resultListener = (OnResultListener) ((ListenerDispatcher) payload).listener;
                    if ((resultListener) != null) {
                        Object result = ((Task) target).getResult();
                        ((ResultCallback) resultListener).handleResult(result);
                    }
                }
                return;
            default:
                // Runs target, then keeps pulling queued runnables from the executor and running
                // them on this same worker.
                LimitedExecutor queue = (LimitedExecutor) payload;
                LimitedExecutor executor = queue;

                Runnable next;
                int iterations = 0;
                do {
                    try {
                        ((Runnable) target).run();
                    } catch (Throwable e) {
                        // A failing runnable is passed to HashUtils.handleException and does not
                        // stop the drain.
                        HashUtils.handleException(DefaultContext.INSTANCE, e);
                    }

                    AtomicIntegerFieldUpdater workerCountUpdater = LimitedExecutor.WORKER_COUNT_UPDATER;
                    next = executor.nextTask();
                    // An empty queue ends this worker.
                    if (next == null) {
                        return;
                    }

                    target = next;
                    ++iterations;
                    // iterations counts fetched follow-on tasks and is never reset, so once it
                    // reaches 16 the yield check runs on every later task, not on every 16th.
                    if (iterations < 16) {
                        continue;
                    }

                    // After 16 tasks, hand this worker back to the dispatcher when it asks to yield.
                    if (executor.dispatcher.shouldYield()) {
                        // This same runnable is resubmitted with target already set to the fetched
                        // task, so the dispatcher can run other work first and the drain resumes
                        // later without losing that task.
                        executor.dispatcher.execute(executor, this);
                        return;
                    }
                } while (true);
        }
    }
}
