/*
 * Handles the reply to the start-up request. Unless ApiHelper.showResponseMessage returns true for
 * the body and status code, store copies each part of the reply into the static fields of
 * AppConfig and DeviceInfoCollector, into Preferences and into BlockWords_Tbl, and posts the
 * server's notifications. Each helper skips its part when the reply lacks it. onFailure only logs.
 */
package http;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talnodex.yemenphonebook.model.Ads_List;
import com.talnodex.yemenphonebook.model.AppStartData;
import com.talnodex.yemenphonebook.model.BlockWordsList;
import com.talnodex.yemenphonebook.model.Directory_Settings;
import com.talnodex.yemenphonebook.model.MessageBar;
import com.talnodex.yemenphonebook.model.Notification;
import com.talnodex.yemenphonebook.model.NotificationPublic;
import com.talnodex.yemenphonebook.model.Setting;
import com.talnodex.yemenphonebook.model.User_Statistic;
import com.talnodex.yemenphonebook.model.Version;

import java.util.List;

import app.api.ApiHelper;
import app.device.DeviceInfoCollector;
import app.settings.AppConfig;
import app.util.HashUtils;
import common.AppHelper;
import database.AppDatabase;
import prefs.Preferences;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply handler of the start-up request (kind 1): stores each part of the reply where the app
 * reads it, and shows the server's notifications.
 */
public final class ResponseCallback implements Callback<AppStartData> {

    public final int kind;

    public ResponseCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<AppStartData> call, Response<AppStartData> response) {
        // Retrofit gives a null body for an unsuccessful status; String.valueOf then passes the
        // text "null" to the check.
        AppStartData data = response.body();
        // When the check returns true nothing is stored, so every earlier value stays.
        if (ApiHelper.showResponseMessage(String.valueOf(data), String.valueOf(response.code()))) {
            return;
        }
        store(data);
    }

    @Override
    public void onFailure(Call<AppStartData> call, Throwable t) {
        // String.valueOf keeps a null exception message from failing the logging.
        AppHelper.logMessage(String.valueOf(t.getMessage()));
        Log.d("FaildUpload", String.valueOf(t.getMessage()));
    }

    private static void store(AppStartData data) {
        // Stored only when both Api_Setting and its key are present, so an absent key keeps the
        // earlier "Api_Enc_SecretKey".
        if (data.getApi_Setting() != null && data.getApi_Setting().getServer_Public_Key_Enc() != null) {
            Preferences.putString("Api_Enc_SecretKey", data.getApi_Setting().getServer_Public_Key_Enc());
        }
        Directory_Settings limits = data.getDirectory_Settings();
        if (limits != null) {
            // Each limit is copied only when the server sent it; a missing one keeps AppConfig's
            // current value.
            if (limits.getAllow_Search_For_Contact_By_Number_InDay() != null) {
                AppConfig.pageCacheLimit = limits.getAllow_Search_For_Contact_By_Number_InDay();
            }
            if (limits.getAllow_Search_For_Contact_By_Name_InDay() != null) {
                AppConfig.requestTimeoutSeconds = limits.getAllow_Search_For_Contact_By_Name_InDay();
            }
            if (limits.getAllow_Delete_Contact_Number_InDay() != null) {
                AppConfig.connectTimeoutSeconds = limits.getAllow_Delete_Contact_Number_InDay();
            }
            // Unlike the limits, this flag is always overwritten once Directory_Settings is
            // present; null gives false.
            AppConfig.isUpdateRequired = Boolean.TRUE.equals(limits.getAllow_Update_BlockWord_List());
        }
        storeRestriction(data.getSetting_List());
        storeTicker(data.getMessageBar_List());
        List<Ads_List> ads = data.getAds_List();
        // An empty ad list is stored as null, so readers need only a null check.
        AppConfig.contactList = ads == null || ads.isEmpty() ? null : ads;
        storeNotifications(data.getNotification(), data.getNotification_Public());
        storeBlockWords(data.getBlockWordsList());
        User_Statistic statistic = data.getUser_Statistic();
        if (statistic != null) {
            // valueOf turns a missing count into 0, so an omitted counter resets the stored value
            // instead of keeping it.
            Preferences.putInt("NumberOf_Contact_Search_ByName", valueOf(statistic.getNameSearchCount()));
            Preferences.putInt("NumberOf_Contact_Search_ByNumber", valueOf(statistic.getNumberSearchCount()));
            Preferences.putInt("NumberOf_ContactDelete", valueOf(statistic.getDeleteCount()));
        }
        storeVersionGate(data.getVersion());
    }

    /**
     * Setting_List is name/value pairs. A search the server stops is a pair named after it
     * (SearchForContactByNumber, SearchForContactByName) with the value "False"; the pairs
     * Restricted_ToDate and Restricted_Reason give the end date and the reason shown.
     */
    private static void storeRestriction(List<Setting> settings) {
        if (settings == null) {
            return;
        }
        for (Setting setting : settings) {
            // A null name or value becomes "null", which matches no check, so that pair is
            // ignored.
            String name = String.valueOf(setting.getName());
            String value = String.valueOf(setting.getValue());
            // Only exactly "False" marks a search as stopped; with several matching pairs the last
            // one wins.
            if ((name.equals("SearchForContactByNumber") || name.equals("SearchForContactByName")) && value.equals("False")) {
                DeviceInfoCollector.defaultSetting = name;
                DeviceInfoCollector.enabledFlag = value;
            } else if (name.equals("Restricted_ToDate")) {
                DeviceInfoCollector.pendingTitle = value;
            } else if (name.equals("Restricted_Reason")) {
                DeviceInfoCollector.pendingMessage = value;
            }
        }
    }

    /** The ticker shows every message that has not ended, one after another. */
    private static void storeTicker(List<MessageBar> messages) {
        if (messages == null) {
            return;
        }
        StringBuilder ticker = new StringBuilder();
        for (MessageBar message : messages) {
            String toDate = message.getToDate();
            // A plain string comparison: a message is dropped only when its toDate sorts before
            // dateString; one with no toDate is kept.
            if (toDate != null && toDate.compareTo(DeviceInfoCollector.dateString) < 0) {
                continue;
            }
            // Five spaces go between messages, not before the first: two messages give "T1: B1
            // T2: B2".
            if (ticker.length() > 0) {
                ticker.append("     ");
            }
            ticker.append(message.getTitle()).append(": ").append(message.getBody());
        }
        DeviceInfoCollector.cachedSetting = ticker.toString();
    }

    /** Shows each notification and remembers its id, so the next request asks for newer ones. */
    private static void storeNotifications(Notification notification, NotificationPublic notificationPublic) {
        if (notification != null && notification.getNotification_ID() != null) {
            AppConfig.lastSyncStatus = String.valueOf(notification.getNotification_ID());
            AppConfig.appVersion = String.valueOf(notification.getNotification_Title());
            AppConfig.lastSearch = String.valueOf(notification.getNotification_Body());
            Preferences.putString("Last_Notification_ID", AppConfig.lastSyncStatus);
            DeviceInfoCollector.lastNotificationId = AppConfig.lastSyncStatus;
            // Title and body are read back from the AppConfig fields just set, so those
            // assignments must come first.
            HashUtils.showNotification(AppHelper.getContext(), AppConfig.appVersion, AppConfig.lastSearch);
        }
        if (notificationPublic != null && notificationPublic.getNotification_Public_ID() != null) {
            String id = String.valueOf(notificationPublic.getNotification_Public_ID());
            Preferences.putString("Last_Notification_Public_ID", id);
            DeviceInfoCollector.lastPublicNotificationId = id;
            HashUtils.showNotification(AppHelper.getContext(), String.valueOf(notificationPublic.getNotification_Public_Title()),
                    String.valueOf(notificationPublic.getNotification_Public_Body()));
        }
    }

    /** New block words are added to BlockWords_Tbl; the next request sends the last Record_ID. */
    private static void storeBlockWords(List<BlockWordsList> words) {
        if (words == null || words.isEmpty()) {
            return;
        }
        // insert returns -1 rather than throwing when a row fails and the result is not checked,
        // so one bad row does not stop the rest.
        SQLiteDatabase db = AppDatabase.getDbHelper().getWritableDatabase();
        for (BlockWordsList word : words) {
            ContentValues values = new ContentValues();
            values.put("Record_ID", String.valueOf(word.getRecord_ID()));
            values.put("Name", word.getName());
            values.put("Type", word.getType());
            db.insert("BlockWords_Tbl", null, values);
        }
    }

    /**
     * A newer version on the server opens the gate the searches check: isRated when there is one,
     * isPremium when the old version is stopped (no search), isAdFree and isDebugMode when the
     * update message is shown at every search.
     */
    private static void storeVersionGate(Version version) {
        if (version == null || version.getCode() == null) {
            return;
        }
        int serverCode;
        try {
            // trim lets " 42 " parse; a code that is not a whole number leaves all four gate flags
            // unchanged.
            serverCode = Integer.parseInt(version.getCode().trim());
        } catch (NumberFormatException e) {
            return;
        }
        // Example: server code 42 against an installed 41 makes newer true, so isRated is true and
        // isPremium is true only if StopOldVersion is TRUE; with 41 against 41 all four flags
        // become false.
        boolean newer = serverCode > ApiHelper.appVersionCode(AppHelper.getContext());
        AppConfig.isRated = newer;
        AppConfig.isPremium = newer && Boolean.TRUE.equals(version.getStopOldVersion());
        AppConfig.isAdFree = newer && Boolean.TRUE.equals(version.getShowUpdateMsg());
        AppConfig.isDebugMode = newer && Boolean.TRUE.equals(version.getRecurring_Display());
    }

    private static int valueOf(Integer value) {
        // Avoids the NullPointerException that unboxing a null Integer would throw.
        return value == null ? 0 : value;
    }
}
