/*
 * Counters kept in preferences. deleteCount and firstOpenDateKey are read once, when the class
 * loads, while incrementCounter stores the current value for its key plus one.
 */
package app.settings;

import prefs.Preferences;

import common.AppHelper;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talnodex.yemenphonebook.MainApplication;

import app.device.DeviceInfoCollector;

import checks.ArgChecks;

public abstract class PrefsCounter {

    public static final int stable = 0;
    public static int deleteCount;
    public static boolean hasShownHint = false;
    public static boolean isCounterReset = false;

    final public static String firstOpenDateKey = Preferences.getString("First_Open_App_Date" , DeviceInfoCollector.dateTimeString);

    static {
        deleteCount = Preferences.getInt(0 , "NumberOf_ContactDelete");
    }

    public static void incrementCounter(String value) {
        ArgChecks.checkParameter("Value", value);
        int count = Preferences.getInt(0 , value) + 1;
        MainApplication application = MainApplication.instance;
        // The write goes to the default shared preferences with apply, which updates memory at
        // once and writes to disk in the background. deleteCount keeps its load-time value and is
        // not refreshed here.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AppHelper.getContext()).edit();
        editor.putInt(value, count);
        editor.apply();
    }

}
