/*
 * Logs debug, warning and error messages under the tag given at construction, formatting arguments
 * when there are any.
 */
package app.logging;

import android.util.Log;

import java.util.Locale;

/**
 * Writes formatted messages to the Android log under one tag.
 */
public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    private static String format(String message, Object... args) {
        // Without arguments the text is logged unchanged, so "100%" does not throw. Locale.US
        // fixes the number format regardless of the device locale.
        return args.length == 0 ? message : String.format(Locale.US, message, args);
    }

    public void debug(String message, Object... args) {
        Log.d(this.tag, format(message, args));
    }

    public void warn(String message, Object... args) {
        Log.w(this.tag, format(message, args));
    }

    public void error(String message, Object... args) {
        Log.e(this.tag, format(message, args));
    }
}
