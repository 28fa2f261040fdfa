/*
 * A fixed, read-only set of the eight wrapper classes, for tests of exact-class membership.
 */
package app.util.errors;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The boxed primitive types, whose values print as themselves.
 */
public final class BlackNumberListToken {
    /**
     * Any add or remove on this set throws UnsupportedOperationException.
     */
    public static final Set<Class<?>> knownTypes = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            Boolean.class, Character.class, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class)));

    private BlackNumberListToken() {
    }
}
