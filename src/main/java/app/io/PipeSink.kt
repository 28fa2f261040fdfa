/*
 * Sends bytes written to a Pipe's stream as data frames and keeps the pipe's bytesWritten within
 * windowSize. write sends data once 16384 bytes are buffered, flush sends everything buffered, and
 * close sends the rest with the end flag, then marks the sink closed. The pipe object is both the
 * lock and the wait/notify monitor for the window, closed and error state, and writer.writeData
 * runs outside that lock under writeTimeout.
 */
package app.io

import app.buffer.Buffer
import app.buffer.Sink
import app.buffer.Timeout
import kotlin.math.min

class PipeSink(
    val pipe: Pipe,
    val endOfStream: Boolean,
) : Sink {
    val buffer = Buffer()
    var closed = false

    /**
     * Waits for room in the window, then claims as much as fits. For example, windowSize 65535,
     * bytesWritten 60000 and a 10000-byte buffer give toWrite 5535, and finished stays false even
     * with endStream set, because bytes are left over.
     */
    fun emitFrame(endStream: Boolean) {
        val toWrite: Long
        val finished: Boolean
        synchronized(pipe) {
            pipe.writeTimeout.enter()
            try {
                // The wait also ends on end-of-stream, close or an error code. It runs under
                // writeTimeout, so a timeout while blocked is thrown on exit.
                while (pipe.bytesWritten >= pipe.windowSize &&
                    !endOfStream &&
                    !closed &&
                    pipe.errorCode() == null
                ) {
                    pipe.waitForWindow()
                }
            } finally {
                pipe.writeTimeout.exitAndThrowIfTimedOut()
            }

            pipe.checkOutputOpen()

            toWrite = min(pipe.windowSize - pipe.bytesWritten, buffer.size)
            pipe.bytesWritten += toWrite
            finished = endStream && toWrite == buffer.size
        }
        pipe.writeTimeout.enter()
        try {
            // This call is made outside the synchronized block, so other threads can use the pipe
            // while the data goes out.
            pipe.writer.writeData(pipe.streamId, finished, buffer, toWrite)
        } finally {
            pipe.writeTimeout.exitAndThrowIfTimedOut()
        }
    }

    override fun close() {
        val noErrorCode = synchronized(pipe) {
            // A second close returns here without doing anything.
            if (closed) return
            pipe.errorCode() == null
        }

        // Buffered bytes are drained with the end flag on the last frame. With nothing buffered
        // and no error, an empty frame carrying only the end flag is sent.
        if (!pipe.sink.endOfStream) {
            if (buffer.size > 0) {
                while (buffer.size > 0) {
                    emitFrame(true) // Emit the last frame.
                }
            } else if (noErrorCode) {
                pipe.writer.writeData(pipe.streamId, true, null, 0L)
            }
        }

        synchronized(pipe) {
            closed = true
            (pipe as java.lang.Object).notifyAll()
        }
        pipe.writer.flush()

        pipe.finishSink()
    }

    override fun flush() {
        synchronized(pipe) {
            pipe.checkOutputOpen()
        }
        while (buffer.size > 0) {
            emitFrame(endStream = false)
            pipe.writer.flush()
        }
    }

    override fun timeout(): Timeout = pipe.writeTimeout

    /**
     * Frames go out for as long as 16384 or more bytes are buffered. Each frame takes as much as
     * the window allows, so 40000 bytes with ample room go in one frame, and a smaller remainder
     * waits for flush or close.
     */
    override fun write(source: Buffer, byteCount: Long) {
        buffer.write(source, byteCount)
        while (buffer.size >= 16384L) {
            emitFrame(false)
        }
    }
}
