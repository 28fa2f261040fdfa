/*
 * Exercises the byte-buffer layer from segment links up to a flow-controlled pipe: the ring and
 * copy rules of Segment, how writeTo moves and compacts bytes, the byte cap of each SegmentPool
 * bucket, whole-Buffer transfers, and how Pipe's sink cuts writes into frames through a
 * FrameWriter. Tests build segments by hand and set pos, limit and data directly, so each check
 * traces exact offsets. The frames helper drains the writer's output buffer, so each call returns
 * only the frames written since the previous call.
 */
package app.buffer;

import static org.junit.Assert.*;

import app.io.FrameWriter;
import app.io.Pipe;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SegmentPipeTest {

    @Test
    public void ringPushPopAndSharedCopy() {
        Segment a = new Segment();
        // A lone segment must point at itself to form a one-element ring before push can link
        // another after it.
        a.next = a;
        a.prev = a;
        Segment b = new Segment();
        a.push(b);
        assertSame(b, a.next);
        assertSame(a, b.next);
        // pop unlinks the receiver and returns its successor, so a.pop() gives b; b is then alone
        // and its pop returns null.
        assertSame(b, a.pop());
        assertNull(b.pop());
        a.limit = 10;
        // The copy shares the data array and both segments become shared, while only the original
        // stays owner.
        Segment copy = a.sharedCopy();
        assertTrue(a.shared);
        assertTrue(copy.shared);
        assertFalse(copy.owner);
        assertSame(a.data, copy.data);
    }

    @Test
    public void writeToCompactsOrRefuses() {
        Segment source = new Segment();
        source.limit = 500;
        source.data[0] = 7;
        Segment sink = new Segment();
        sink.pos = 1000;
        sink.limit = 8000;
        sink.data[1000] = 5;
        // The sink holds 7000 bytes and has only 192 free after limit, too few for 500, so writeTo
        // first shifts its bytes to offset 0: byte 1000 moves to 0 and limit becomes 7000, then
        // the 500 bytes land at 7000..7499.
        source.writeTo(sink, 500);
        assertEquals(0, sink.pos);
        assertEquals(7500, sink.limit);
        assertEquals(5, sink.data[0]);
        assertEquals(7, sink.data[7000]);
        assertEquals(500, source.pos);

        Segment full = new Segment();
        full.limit = 8192;
        // A full sink has no room even after compaction, so the write is refused.
        assertThrows(IllegalArgumentException.class, () -> new Segment().writeTo(full, 1));
        // A non-owner copy gets IllegalStateException even though it is also full, so the
        // ownership check comes before the capacity check.
        assertThrows(IllegalStateException.class, () -> new Segment().writeTo(full.sharedCopy(), 1));
        Segment shared = new Segment();
        shared.pos = 100;
        shared.limit = 8100;
        shared.sharedCopy();
        // Source was fully read above; resetting pos gives it 500 readable bytes again, so 200 is
        // a valid amount.
        source.pos = 0;
        // 200 bytes fit neither in the 92 after limit nor in the 192 that compaction could free,
        // and this sink is shared.
        assertThrows(IllegalArgumentException.class, () -> source.writeTo(shared, 200));
    }

    @Test
    public void poolKeepsAtMostSixtyFourKilobytesPerBucket() {
        // The bucket is picked by masking this thread's id; clearing it keeps segments from other
        // tests out of the counts.
        int index = (int) (Thread.currentThread().getId() & (SegmentPool.bucketCount - 1L));
        SegmentPool.buckets[index].set(null);
        List<Segment> made = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            made.add(new Segment());
            // Ten 8192-byte segments are offered, but the bucket caps at 65536 bytes, so only the
            // first eight are kept.
            SegmentPool.recycle(made.get(i));
        }
        Segment shared = new Segment();
        shared.shared = true;
        SegmentPool.recycle(shared);
        // The shared segment was not pooled; the head's limit holds the bucket's byte total, 8 x
        // 8192.
        assertEquals(65536, ((Segment) SegmentPool.buckets[index].get()).limit);
        // take hands segments back last-in first-out, each reset to limit 0 and unlinked. With all
        // eight gone, the next take builds a fresh segment.
        for (int i = 7; i >= 0; i--) {
            Segment taken = SegmentPool.take();
            assertSame(made.get(i), taken);
            assertEquals(0, taken.limit);
            assertNull(taken.next);
        }
        assertFalse(made.contains(SegmentPool.take()));
        Segment linked = new Segment();
        linked.next = linked;
        // A segment still linked into a ring is refused.
        assertThrows(IllegalArgumentException.class, () -> SegmentPool.recycle(linked));
    }

    @Test
    public void bufferMovesBytesAcrossSegments() {
        byte[] data = new byte[20000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        Buffer source = new Buffer();
        // 20000 bytes span three 8192-byte segments: 8192, 8192 and 3616.
        source.write(data);
        Buffer target = new Buffer();
        // Moving 12345 bytes ends inside the second segment and leaves 7655 in source.
        target.write(source, 12345);
        assertEquals(20000 - 12345, source.size);
        target.write(source, source.size);
        assertArrayEquals(data, target.readByteArray(20000));
        assertNull(target.head);
        assertThrows(IllegalArgumentException.class, () -> target.write(source, 1));
    }

    /** Frames are read back as [length, flags, payload length] triples. */
    private static List<int[]> frames(Buffer out) {
        List<int[]> result = new ArrayList<>();
        while (out.size > 0) {
            byte[] header = out.readByteArray(9);
            // Bytes 0 to 2 are a big-endian 24-bit length; 00 40 00 gives 16384.
            int length = ((header[0] & 0xff) << 16) | ((header[1] & 0xff) << 8) | (header[2] & 0xff);
            out.readByteArray(length);
            // Byte 4 is the flags and byte 8 the value the tests compare with the pipe's first
            // constructor argument; the payload is read and dropped.
            result.add(new int[]{length, header[4], header[8]});
        }
        return result;
    }

    @Test
    public void pipeSinkFramesWithinTheWindowAndEndsTheStream() throws IOException {
        Buffer out = new Buffer();
        Pipe pipe = new Pipe(3, 20000, new FrameWriter(out));
        Buffer body = new Buffer();
        body.write(new byte[30000]);
        // With a 20000-byte window, 30000 bytes yield a 16384-byte frame and a 3616-byte frame;
        // the other 10000 stay buffered in the sink.
        pipe.sink.write(body, 30000);
        // One whole frame, then only what the window leaves.
        List<int[]> sent = frames(out);
        assertEquals(2, sent.size());
        assertEquals(16384, sent.get(0)[0]);
        assertEquals(20000 - 16384, sent.get(1)[0]);
        assertEquals(3, sent.get(0)[2]);
        assertEquals(20000, pipe.bytesWritten);

        // The window is raised while holding the pipe's monitor, and waiting writers are woken.
        synchronized (pipe) {
            pipe.windowSize += 100000;
            pipe.notifyAll();
        }
        // Closing sends the remaining 10000 bytes in one frame whose flag 1 ends the stream.
        pipe.sink.close();
        sent = frames(out);
        assertEquals(1, sent.size());
        assertEquals(30000 - 20000, sent.get(0)[0]);
        assertEquals(1, sent.get(0)[1]);
        assertTrue(pipe.sinkFinished);
        assertThrows(IOException.class, pipe::checkOutputOpen);
    }

    @Test
    public void emptyCloseSendsBareEndOfStreamAndFullWindowTimesOut() throws IOException {
        Buffer out = new Buffer();
        Pipe pipe = new Pipe(5, 10, new FrameWriter(out));
        // Nothing was written, so close sends only a zero-length frame with the end flag.
        pipe.sink.close();
        List<int[]> sent = frames(out);
        assertEquals(1, sent.size());
        assertEquals(0, sent.get(0)[0]);
        assertEquals(1, sent.get(0)[1]);

        Pipe blocked = new Pipe(7, 10, new FrameWriter(new Buffer()));
        // The window of 10 lets only 10 of the 100 bytes through; flush then waits for more window
        // and gives up after 50 ms.
        blocked.writeTimeout.timeoutMillis = 50;
        Buffer body = new Buffer();
        body.write(new byte[100]);
        blocked.sink.write(body, 100);
        assertThrows(InterruptedIOException.class, () -> blocked.sink.flush());
        assertEquals(10, blocked.bytesWritten);
    }
}
