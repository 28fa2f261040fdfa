/*
 * Wraps a Provider so that its get runs at most once. It uses double-checked locking on the
 * volatile instance. The UNSET sentinel, rather than null, marks "not yet computed", so a null
 * result is cached too.
 */
package app.di;

/**
 * Asks its provider once, on the first get, and returns that instance from then on.
 */
public final class LazyProvider implements Lazy, Provider {
    private static final Object UNSET = new Object();
    private Provider provider;
    private volatile Object instance = UNSET;

    private LazyProvider(Provider provider) {
        this.provider = provider;
    }

    public static Lazy lazy(Provider provider) {
        // A provider that is already Lazy is returned as is, so wrapping it twice adds no layer.
        if (provider instanceof Lazy) {
            return (Lazy) provider;
        }
        return new LazyProvider(provider);
    }

    @Override
    public Object get() {
        Object result = this.instance;
        if (result == UNSET) {
            synchronized (this) {
                result = this.instance;
                if (result == UNSET) {
                    result = this.provider.get();
                    this.instance = result;
                    // Dropping the provider lets it be collected; later calls read only instance.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
