package app.api;

import java.util.ArrayDeque;

/**
 * Extraction tasks waiting to run, in order. A failure met while preparing them is queued as an
 * ExtractionException and thrown when its turn comes.
 */
public final class ExtractionQueue {
    private final ArrayDeque<Object> pending = new ArrayDeque<>();

    public synchronized void add(Object taskOrFailure) {
        this.pending.add(taskOrFailure);
    }

    public synchronized Object nextTask() throws ExtractionException {
        Object next = this.pending.poll();
        if (next instanceof ExtractionException) {
            throw (ExtractionException) next;
        }
        return next;
    }
}
