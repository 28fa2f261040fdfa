/*
 * Each check throws NullPointerException with a message built from the given name, and
 * throwUninitialized throws IllegalStateException; the longer-named methods only forward to a
 * shorter one, so a message is changed in checkNotNull, checkParameter, checkExpression or
 * throwUninitialized.
 */
package checks;

/**
 * Null and equality checks that Kotlin's compiler inserts (Intrinsics), with the name first.
 */
public final class ArgChecks {

    private ArgChecks() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            // No message here, unlike the named overload.
            throw new NullPointerException();
        }
    }

    public static void requireNonNull(Object value) {
        checkNotNull(value);
    }

    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkParameter(String name, Object value) {
        // The name comes last in the message, e.g. "Parameter specified as non-null is null: id".
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullParameter(String name, Object value) {
        checkParameter(name, value);
    }

    public static void checkNotNullParam(String name, Object value) {
        checkParameter(name, value);
    }

    public static void checkExpression(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        checkExpression(expression, value);
    }

    public static void checkNotNullExpression(String expression, Object value) {
        checkExpression(expression, value);
    }

    /**
     * Always throws, e.g. "lateinit property name has not been initialized" for the property name.
     */
    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throwUninitialized(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal and null never equals a non-null value; otherwise first's equals
        // decides, so areEqual("a", "a") is true.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isEqualTo(Object first, Object second) {
        return areEqual(first, second);
    }
}
