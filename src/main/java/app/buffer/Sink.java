package app.buffer;

import java.io.IOException;

/**
 * Receives bytes moved out of a Buffer.
 */
public interface Sink {
    void write(Buffer source, long byteCount) throws IOException;

    void flush() throws IOException;

    void close() throws IOException;

    Timeout timeout();
}
