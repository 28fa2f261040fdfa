/*
 * Stores bytes in a circular doubly linked ring of Segments taken from SegmentPool, with size kept
 * equal to the bytes they hold. write moves bytes from another Buffer's front segments onto this
 * one's tail and recycles each emptied source segment. Writing an array first wraps it in a
 * one-segment view Buffer. readByteArray drains bytes into a temporary Buffer, then copies out and
 * recycles its segments.
 */
package app.buffer;

/**
 * Bytes held in a ring of pooled segments; head is the first segment, null when empty.
 */
public final class Buffer implements Sink {
    public Segment head;
    public long size;

    /** The last segment if it has room for byteCount more bytes, compacted or not; else a new one. */
    private Segment writableSegment(int byteCount) {
        if (this.head == null) {
            Segment segment = SegmentPool.take();
            segment.next = segment;
            segment.prev = segment;
            this.head = segment;
            return segment;
        }
        Segment tail = this.head.prev;
        // Reuse the tail only if this buffer owns it and its bytes plus the new ones fit in 8192;
        // a non-shared tail may count its consumed prefix as free. Example: limit 8000, pos 500,
        // 600 new bytes gives 8100, which fits.
        if (tail.owner && byteCount + tail.limit - (tail.shared ? 0 : tail.pos) <= 8192) {
            return tail;
        }
        Segment segment = SegmentPool.take();
        tail.push(segment);
        return segment;
    }

    public void write(byte[] source) {
        Buffer view = new Buffer();
        Segment segment = new Segment(source, 0, source.length, true);
        segment.next = segment;
        segment.prev = segment;
        view.head = segment;
        view.size = source.length;
        write(view, source.length);
    }

    /** Moves byteCount bytes from the front of source to the end of this buffer. */
    @Override
    public void write(Buffer source, long byteCount) {
        if (byteCount < 0 || byteCount > source.size) {
            throw new IllegalArgumentException("byteCount " + byteCount + " > size " + source.size);
        }
        while (byteCount > 0) {
            Segment segment = source.head;
            // At most 8192 bytes move per pass, and never past the end of the source head, so each
            // pass fits one segment.
            int count = (int) Math.min(Math.min(byteCount, segment.limit - segment.pos), 8192);
            segment.writeTo(writableSegment(count), count);
            source.size -= count;
            this.size += count;
            byteCount -= count;
            if (segment.pos == segment.limit) {
                source.head = segment.pop();
                SegmentPool.recycle(segment);
            }
        }
    }

    public byte[] readByteArray(long byteCount) {
        byte[] result = new byte[(int) byteCount];
        Buffer target = new Buffer();
        target.write(this, byteCount);
        int offset = 0;
        while (target.head != null) {
            Segment segment = target.head;
            int count = segment.limit - segment.pos;
            System.arraycopy(segment.data, segment.pos, result, offset, count);
            offset += count;
            segment.pos = segment.limit;
            target.head = segment.pop();
            SegmentPool.recycle(segment);
        }
        return result;
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public Timeout timeout() {
        return new Timeout();
    }
}
