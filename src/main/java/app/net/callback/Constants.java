package app.net.callback;

/** Fields read only to run this class's static initialisation before a request is built. */
public final class Constants {

    public static final int stable = 0;
    public static final int defaultValue = 0;
    public static final int NONE = 0;

    private Constants() {
    }
}
