package b3;

/**
 * Argument checks.
 */
public final class r_2 {
    private r_2() {
    }

    /** Returns reference, or throws NullPointerException when it is null. */
    public static Object e(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
