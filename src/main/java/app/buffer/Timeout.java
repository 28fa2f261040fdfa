package app.buffer;

import java.io.InterruptedIOException;

/**
 * A time limit for one blocking step: enter() starts it, exitAndThrowIfTimedOut() ends it and
 * throws when the limit passed in between. A timeoutMillis of 0 means no limit.
 */
public class Timeout {
    public long timeoutMillis;
    /** The time the running step must end by, 0 while no limited step runs. */
    public long deadline;

    public final void enter() {
        this.deadline = this.timeoutMillis == 0 ? 0 : System.currentTimeMillis() + this.timeoutMillis;
    }

    public final void exitAndThrowIfTimedOut() throws InterruptedIOException {
        long deadline = this.deadline;
        this.deadline = 0;
        if (deadline != 0 && System.currentTimeMillis() >= deadline) {
            throw new InterruptedIOException("timeout");
        }
    }
}
