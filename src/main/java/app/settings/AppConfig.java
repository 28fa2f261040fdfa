/*
 * Process-wide mutable settings held in static fields, with string defaults such as "" and "0" and
 * a few fixed links. serverAddress derives a host:port string from serverUrl on every call, so a
 * later change to serverUrl shows up in its result.
 */
package app.settings;

import java.util.List;

import okhttp3.HttpUrl;

public abstract class AppConfig {

    public static String lastSearch = "";
    public static String selectedCountry = "";
    public static String selectedCity = "0";
    public static String selectedArea = "";

    public static String sortMode = "";

    public static String viewMode = "0";

    public static String lastPage = "0";

    public static String pageSize = "0";

    public static String maxResults = "0";

    public static String pendingNumber = "0";

    public static String pendingName = "";

    public static String pendingCountry = "";

    public static String appVersion = "";

    public static String cachedName;

    public static String cachedNumber;

    public static List contactList;

    public static boolean isFirstRun = true;

    public static boolean isSyncing;

    public static boolean showAds = true;

    public static int retryLimit = 3;

    public static boolean notificationsEnabled = true;

    public static String lastMessage = "";

    public static boolean analyticsEnabled = true;

    /** The directory server; a run or test on this machine points it elsewhere with -Dyemenphonebook.serverUrl. */
    public static String serverUrl = System.getProperty("yemenphonebook.serverUrl", "https://api.example/");

    /**
     * host:port of serverUrl, as OkHttp names the server in the message of a failed connection.
     */
    public static String serverAddress() {
        HttpUrl url = HttpUrl.get(serverUrl);
        return url.host() + ":" + url.port();
    }

    public static String countryCode = "967";

    final public static String websiteUrl = "https://www.developer.example";

    final public static String telegramUrl = "https://t.me/example_channel";

    public static String refreshToken = "";
    public static String deviceId = "";
    public static boolean isUpdateRequired;

    public static int connectTimeoutSeconds = 10;
    public static int pageCacheLimit = 100;
    public static int requestTimeoutSeconds = 30;

    public static String lastSyncTime = "";
    public static String lastSyncStatus = "0";

    /**
     * These four are boxed Booleans, so a null stored in one throws NullPointerException wherever
     * it is unboxed in a condition.
     */
    public static java.lang.Boolean isRated = false;
    public static java.lang.Boolean isPremium = false;
    public static java.lang.Boolean isDebugMode = false;
    public static java.lang.Boolean isAdFree = false;

}
