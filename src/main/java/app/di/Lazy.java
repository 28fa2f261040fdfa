package app.di;

/**
 * A value computed on first use and kept.
 */
public interface Lazy {
    Object get();
}
