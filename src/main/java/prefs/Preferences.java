package prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import common.AppHelper;

/**
 * Static access to the app's default SharedPreferences, the same store that the screens read
 * through PreferenceManager.getDefaultSharedPreferences.
 */
public final class Preferences {

    private Preferences() {
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppHelper.getContext());
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    /** The default comes first here, as every caller passes it. */
    public static int getInt(int defaultValue, String key) {
        return prefs().getInt(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
