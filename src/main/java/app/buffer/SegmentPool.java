package app.buffer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Buckets of recycled segments, each a singly linked stack; the head's limit holds that bucket's
 * pooled byte total.
 */
public abstract class SegmentPool {
    public static final int MAX_SIZE = 65536;
    /**
     * Sentinel placed in a bucket while one thread edits it; a thread that swaps it out knows
     * another is mid-update.
     */
    public static final Segment EMPTY_SEGMENT = new Segment(new byte[0], 0, 0, false);
    public static final int bucketCount;

    public static final AtomicReference[] buckets;

    static {
        int processors = Runtime.getRuntime().availableProcessors();
        // Example: 6 processors give highestOneBit(11) = 8. Always a power of two, so bucketCount
        // - 1 works as a mask.
        bucketCount = Integer.highestOneBit(processors * 2 - 1);
        int count = bucketCount;
        AtomicReference[] references = new AtomicReference[count];

        for (int i = 0; i < count; ++i) {
            references[i] = new AtomicReference();
        }

        buckets = references;
    }

    public static final Segment take() {
        // The same thread always maps to the same bucket.
        int offset = (int) (Thread.currentThread().getId() & (bucketCount - 1L));

        AtomicReference bucket = buckets[offset];
        Segment first = (Segment) bucket.getAndSet(EMPTY_SEGMENT);

        if (first == EMPTY_SEGMENT) {
            // We didn't get a copy. Instead, just allocate a new one.
            return new Segment();
        }
        if (first == null) {
            // Nothing in the pool to share. Put back the null we swapped out
            // in place of EMPTY_SEGMENT and allocate a new one.
            bucket.set(null);
            return new Segment();
        }

        // Replaces the sentinel with the rest of the stack.
        bucket.set(first.next);
        first.next = null;
        // While pooled, limit held the byte total, so it is reset before reuse.
        first.limit = 0;
        return first;

    }

    public static final void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // Another segment may still read a shared array, so it is not pooled.
        if (segment.shared) {
            return;
        }
        int offset = (int) (Thread.currentThread().getId() & (bucketCount - 1L));

        AtomicReference bucket = buckets[offset];
        Segment first = (Segment) bucket.getAndSet(EMPTY_SEGMENT);

        if (first == EMPTY_SEGMENT) {
            return; // A put and get collided. Give up trying to recycle!
        }

        int firstLimit = (first != null ? first.limit : 0);
        // Each pooled segment adds 8192, so a bucket holds at most 8 segments, 65536 bytes.
        if (firstLimit >= MAX_SIZE) {
            bucket.set(first); // Pool is full.
            return;
        }

        segment.next = first;
        segment.pos = 0;
        segment.limit = firstLimit + (8192);

        bucket.set(segment);
    }
}
