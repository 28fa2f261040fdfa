package androidx.lifecycle;

/**
 * The whole process's lifecycle: m activities started, n resumed; o and p record that ON_PAUSE
 * and ON_STOP were sent.
 */
public final class K_2 implements LifecycleOwner {
    public static final K_2 u = new K_2();

    public int m;
    public int n;
    public boolean o = true;
    public boolean p = true;
    public final LifecycleRegistry r = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return this.r;
    }
}
