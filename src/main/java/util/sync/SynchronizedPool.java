package util.sync;

import v.e_2;

/**
 * Every call to b and h takes the same lock, so on one pool the two calls never run at the same
 * time.
 */
public final class SynchronizedPool extends e_2 {
    public final Object lock = new Object();

    public SynchronizedPool(final int maxPoolSize) {
        super(maxPoolSize, 1);
    }

    @Override
    public final boolean b(final Object instance) {
        synchronized (this.lock) {
            return super.b(instance);
        }
    }

    @Override
    public final Object h() {
        synchronized (this.lock) {
            return super.h();
        }
    }
}
