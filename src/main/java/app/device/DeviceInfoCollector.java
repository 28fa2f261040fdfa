package app.device;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import prefs.Preferences;
import storage.AppStorage;

/**
 * Values of this run that requests and gates read: today's date, the last notification ids, the
 * local nuisance-list count, and what the start-up reply set (ticker text, a search restriction).
 */
public final class DeviceInfoCollector {

    /** Today, yyyy-MM-dd: the suffix of the daily counters. */
    public static String dateString = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    public static String dateTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());

    public static final AppStorage appStorage = new AppStorage();

    public static String lastNotificationId = Preferences.getString("Last_Notification_ID", "0");
    public static String lastPublicNotificationId = Preferences.getString("Last_Notification_Public_ID", "0");
    public static String blackNumberCount = Preferences.getString("BlackNumberListCount", "0");

    /** The ticker text of the More screen. */
    public static String cachedSetting = "";

    /** A search the server restricts (SearchForContactByNumber or SearchForContactByName)... */
    public static String defaultSetting = "";
    /** ...with its value ("False" when restricted), the date it ends and the reason. */
    public static String enabledFlag = "";
    public static String pendingTitle = "";
    public static String pendingMessage = "";

    private DeviceInfoCollector() {
    }
}
