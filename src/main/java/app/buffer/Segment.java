/*
 * Holds an 8192-byte chunk of a buffer that links into a circular doubly linked ring through next
 * and prev. Readable bytes lie between pos and limit. push and pop splice segments in and out of
 * the ring, sharedCopy lets two segments view one array, and writeTo moves bytes into an owning
 * sink, compacting it first when its tail lacks room.
 */
package app.buffer;

import checks.ArgChecks;

public final class Segment {

    public final byte[] data;
    /**
     * Index of the first unread byte; limit is one past the last written byte, so limit - pos
     * bytes are readable.
     */
    public int pos = 0;
    public int limit = 0;
    /**
     * Set once another Segment views the same array; a shared sink is never compacted by writeTo.
     */
    public boolean shared;
    public final boolean owner;
    public Segment next;
    public Segment prev;

    public Segment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared) {
        ArgChecks.checkParameter("data", data);
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = false;
    }


    /**
     * Unlinks this segment and returns its successor, or null when it was the ring's only member,
     * since a lone segment links to itself.
     */
    public final Segment pop() {
        Segment next = this.next;
        Segment result = null;
        if (next != this) {
            result = next;
        }
        Segment prev = this.prev;
        ArgChecks.checkNotNull(prev);
        prev.next = this.next;
        Segment following = this.next;
        ArgChecks.checkNotNull(following);
        following.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    /**
     * Inserts the given segment right after this one; this must already sit in a ring, or
     * this.next is null and the call throws.
     */
    public final void push(Segment segment) {
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
    }

    public final Segment sharedCopy() {
        this.shared = true;
        byte[] data = this.data;
        int pos = this.pos;
        int limit = this.limit;
        return new Segment(data, pos, limit, true);
    }

    /**
     * Example: sink pos 6000, limit 8000, byteCount 1000 gives 9000, over 8192, so the 2000
     * readable bytes shift to 0..2000 and the new bytes land at 2000..3000.
     */
    public final void writeTo(Segment sink, int byteCount) {
        if (!sink.owner) {
            throw new IllegalStateException("only owner can write".toString());
        } else {
            int sinkLimit = sink.limit;
            int newLimit = sinkLimit + byteCount;
            byte[] sinkData = sink.data;
            if (newLimit > 8192) {
                if (sink.shared) {
                    throw new IllegalArgumentException();
                }

                int sinkPos = sink.pos;
                if (newLimit - sinkPos > 8192) {
                    throw new IllegalArgumentException();
                }

                // Shift the sink's bytes to the front to make room.
                kotlin.collections.ArraysKt.copyInto(sinkData, sinkData, 0, sinkPos, sinkLimit);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }

            sinkLimit = sink.limit;
            int sourcePos = this.pos;
            kotlin.collections.ArraysKt.copyInto(this.data, sinkData, sinkLimit, sourcePos, sourcePos + byteCount);
            sink.limit += byteCount;
            this.pos += byteCount;
        }
    }
}
