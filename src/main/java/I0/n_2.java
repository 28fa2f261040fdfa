package I0;

import android.util.Log;

/**
 * The work library's logger: s() is the shared one, m logs at debug level, B makes a tag.
 */
public final class n_2 {
    private static final n_2 INSTANCE = new n_2();

    private n_2() {
    }

    public static n_2 s() {
        return INSTANCE;
    }

    /** "WM-" and the name, cut to the 23 characters a log tag may have. */
    public static String B(String name) {
        String tag = "WM-" + name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public void m(String tag, String message, Throwable... throwables) {
        if (throwables.length > 0) {
            Log.d(tag, message, throwables[0]);
        } else {
            Log.d(tag, message);
        }
    }
}
