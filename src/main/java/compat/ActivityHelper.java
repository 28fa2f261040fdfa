package compat;

/**
 * Activity helpers; DEFAULT is the value its users start from.
 */
public final class ActivityHelper {
    public static final int DEFAULT = 0;

    private ActivityHelper() {
    }
}
