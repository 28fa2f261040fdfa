package app.util;

/** Fields read only to run this class's static initialisation before a UI helper call. */
public final class UiConstants {

    public static final int stable = 0;
    public static final int VALUE = 0;
    public static final int value = 0;
    public static final int DEFAULT_FLAG = 0;

    private UiConstants() {
    }
}
