package app.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.catalog.SocialApp;
import app.device.DeviceInfoCollector;
import app.settings.UserAccount;
import common.AppHelper;

/** The common fields of every request, server reply checks, and links opened outside the app. */
public final class ApiHelper {

    private ApiHelper() {
    }

    /** Adds the fields every request carries: account, device, app version and date. */
    public static void fillRequestParams(JSONObject json) {
        Context context = AppHelper.getContext();
        try {
            json.put("User_Account_ID", UserAccount.userAccountId);
            json.put("User_Account_Token", UserAccount.userAccountToken);
            json.put("Device_ID", String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
            json.put("App_Version_Code", appVersionCode(context));
            json.put("Request_Date", DeviceInfoCollector.dateTimeString);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The installed app's version code, the one the server's version gate compares. */
    public static int appVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * True, after telling the user, when a reply is not usable: an HTTP error code or no body.
     */
    public static boolean showResponseMessage(String responseText, String code) {
        if (!"200".equals(code)) {
            AppHelper.showMessage("تعذر الاتصال بالخادم (" + code + ")");
            return true;
        }
        if ("null".equals(responseText)) {
            AppHelper.showMessage("لم يرد الخادم ببيانات");
            return true;
        }
        return false;
    }

    public static void openUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        try {
            openUri(context, Uri.parse(url));
        } catch (ActivityNotFoundException e) {
            AppHelper.showMessage("لم يتم العثور على تطبيق لفتح الرابط");
        }
    }

    /** Opens a full URL as it is; a bare id in the social app when it is installed, else on its web site. */
    public static void openLink(Context context, SocialApp app, String id) {
        if (id.startsWith("http")) {
            openUrl(context, id);
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.appUrl + id));
            intent.setPackage(app.packageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openUrl(context, app.webUrl + id);
        }
    }
}
