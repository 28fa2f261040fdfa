package v;

/**
 * A pool of up to maxPoolSize reusable instances: b releases one into it, h acquires one.
 */
public class e_2 {
    public final Object[] pool;
    public int size;
    public final int kind;

    public e_2(int maxPoolSize, int kind) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
        this.kind = kind;
    }

    /** Pools instance when there is room; false when the pool is full. */
    public boolean b(Object instance) {
        for (int i = 0; i < this.size; i++) {
            if (this.pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (this.size < this.pool.length) {
            this.pool[this.size++] = instance;
            return true;
        }
        return false;
    }

    /** The last pooled instance, or null when the pool is empty. */
    public Object h() {
        if (this.size == 0) {
            return null;
        }
        Object instance = this.pool[--this.size];
        this.pool[this.size] = null;
        return instance;
    }
}
