/*
 * Holds a job's completion state; the getters read it under lock, while the public fields are
 * assigned outside this class. notifier is declared as Object, so using it needs a cast to
 * CompletionNotifier.
 */
package core;

import completion.CompletionNotifier;

/**
 * The result of an asynchronous job: a result or an exception once completed. Its notifier holds
 * the listeners told on completion.
 */
public final class Task {
    public final int kind;
    public final Object lock = new Object();
    public final Object notifier = new CompletionNotifier();
    public boolean completed;
    public Exception exception;
    public Object result;

    public Task(int kind) {
        this.kind = kind;
    }

    public boolean isComplete() {
        synchronized (this.lock) {
            return this.completed;
        }
    }

    /**
     * True only when completed with no exception; a completed task whose result is null still
     * counts as successful.
     */
    public boolean isSuccessful() {
        synchronized (this.lock) {
            return this.completed && this.exception == null;
        }
    }

    public Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    /**
     * Throws IllegalStateException before completion and wraps a stored exception in a
     * RuntimeException, so check isSuccessful first when no exception is wanted.
     */
    public Object getResult() {
        synchronized (this.lock) {
            if (!this.completed) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (this.exception != null) {
                throw new RuntimeException(this.exception);
            }
            return this.result;
        }
    }
}
