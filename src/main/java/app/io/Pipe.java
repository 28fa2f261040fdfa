package app.io;

import app.buffer.Timeout;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * The sending side of one stream: its flow-control window, its frame writer and its sink.
 * A test or the reading side enlarges windowSize under the pipe's lock and calls notifyAll().
 */
public final class Pipe {
    public final int streamId;
    public final FrameWriter writer;
    public final Timeout writeTimeout = new Timeout();
    public final PipeSink sink;
    public long bytesWritten;
    public long windowSize;
    /** The reset code once the stream failed, null while it is healthy. */
    public Object error;
    public boolean sinkFinished;

    public Pipe(int streamId, long windowSize, FrameWriter writer) {
        this.streamId = streamId;
        this.windowSize = windowSize;
        this.writer = writer;
        this.sink = new PipeSink(this, false);
    }

    public synchronized Object errorCode() {
        return this.error;
    }

    /** Waits for a window update, at most until the write timeout's deadline. */
    public void waitForWindow() throws InterruptedIOException {
        try {
            long deadline = this.writeTimeout.deadline;
            if (deadline == 0) {
                wait();
                return;
            }
            long remaining = deadline - System.currentTimeMillis();
            if (remaining <= 0) {
                throw new InterruptedIOException("timeout");
            }
            wait(remaining);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        }
    }

    public void checkOutputOpen() throws IOException {
        if (this.sink.getClosed()) {
            throw new IOException("stream closed");
        }
        if (this.sinkFinished) {
            throw new IOException("stream finished");
        }
        if (this.error != null) {
            throw new IOException("stream was reset: " + this.error);
        }
    }

    public synchronized void finishSink() {
        this.sinkFinished = true;
        notifyAll();
    }
}
