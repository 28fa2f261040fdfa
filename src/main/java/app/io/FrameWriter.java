package app.io;

import app.buffer.Buffer;
import app.buffer.Sink;

import java.io.IOException;

/**
 * Writes HTTP/2 DATA frames to a sink: a 9-byte header (length, type 0, flags, stream id), then
 * the payload.
 */
public final class FrameWriter {
    public static final int MAX_FRAME_SIZE = 16384;

    public final Sink sink;

    public FrameWriter(Sink sink) {
        this.sink = sink;
    }

    /** Sends byteCount bytes of source in frames of at most 16384 bytes; only the last one may end the stream. */
    public synchronized void writeData(int streamId, boolean endStream, Buffer source, long byteCount) throws IOException {
        do {
            int length = (int) Math.min(byteCount, MAX_FRAME_SIZE);
            byteCount -= length;
            boolean last = endStream && byteCount == 0;
            Buffer frame = new Buffer();
            frame.write(new byte[]{(byte) (length >>> 16), (byte) (length >>> 8), (byte) length, 0, (byte) (last ? 1 : 0),
                    (byte) ((streamId >>> 24) & 0x7f), (byte) (streamId >>> 16), (byte) (streamId >>> 8), (byte) streamId});
            if (length > 0) {
                frame.write(source, length);
            }
            this.sink.write(frame, frame.size);
        } while (byteCount > 0);
    }

    public synchronized void flush() throws IOException {
        this.sink.flush();
    }
}
