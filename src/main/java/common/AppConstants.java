package common;

/**
 * Fields read only to run this class's static initialisation before an error is logged; each
 * name the code reads is here.
 */
public final class AppConstants {

    public static final int stable = 0;
    public static final int CONSTANT_VALUE = 0;
    public static final int DEFAULT = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int defaultValue = 0;
    public static final int value = 0;
    public static final int CODE = 0;
    public static final int errorCode = 0;

    private AppConstants() {
    }
}
