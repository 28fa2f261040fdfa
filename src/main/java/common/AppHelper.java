package common;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.talnodex.yemenphonebook.MainApplication;

import app.api.ApiHelper;
import app.data.catalog.SocialApp;
import app.settings.PrefsCounter;
import app.ui.dialog.ActionClickListener;
import prefs.Preferences;

/**
 * App-wide helpers: the application context, start-up, logging, toasts, dialogs, snackbars and
 * the plain intents. An instance is only the companion object of an enum (kind 14, 15).
 */
public final class AppHelper {

    private static final String TAG = "AppHelper";

    public final int kind;

    public AppHelper(int kind, int unused) {
        this.kind = kind;
    }

    public static Application application() {
        return MainApplication.instance;
    }

    public static Context getContext() {
        return application().getApplicationContext();
    }

    /** Loads what the start path reads from the stored settings: the accepted policy, the theme. */
    public static void initialize() {
        PrefsCounter.isCounterReset = Preferences.getBoolean("OkToPolicy", false);
        applyTheme();
    }

    public static void logMessage(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /** Records a caught exception in the log; never throws. */
    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showDialog(Context context, String title, String message) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showInfoDialog(Context context, String title, String message) {
        new MaterialAlertDialogBuilder(context)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showSnackbar(String message, View view) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void showColoredSnackbar(String message, View view, int colorRes) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(ContextCompat.getColor(view.getContext(), colorRes));
        snackbar.show();
    }

    /** True when the device has a connected network. */
    public static boolean checkConnection(FragmentActivity activity, boolean unused) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showConnectDialog(Context context) {
        showDialog(context, "لا يوجد اتصال بالانترنت", "تأكد من اتصالك بالانترنت ثم حاول مرة اخرى");
    }

    /** The server stopped this version: searching waits for the update. */
    public static void showPremiumPrompt(FragmentActivity activity) {
        new MaterialAlertDialogBuilder(activity)
                .setTitle("يجب تحديث التطبيق")
                .setMessage("هذه النسخة متوقفة، قم بتحديث التطبيق لمتابعة البحث")
                .setPositiveButton("تحديث", new ActionClickListener(activity, 0))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** A newer version is out; the search goes on. */
    public static void showRatePrompt(FragmentActivity activity) {
        new MaterialAlertDialogBuilder(activity)
                .setTitle("يتوفر تحديث جديد")
                .setMessage("توجد نسخة جديدة من التطبيق")
                .setPositiveButton("تحديث", new ActionClickListener(activity, 1))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Shown after many searches: asks the user to rate the app. */
    public static void showPrompt(FragmentActivity activity) {
        new MaterialAlertDialogBuilder(activity)
                .setTitle("قيم التطبيق")
                .setMessage("ساعدنا بتقييم التطبيق")
                .setPositiveButton("تقييم", new ActionClickListener(activity, 2))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Opens the app's store page (to rate it or to get the newer version). */
    public static void openStorePage(Activity activity) {
        ApiHelper.openLink(activity, SocialApp.GooglePlay, activity.getPackageName());
    }

    public static void dialNumber(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void sendSms(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void copyText(String text, boolean showToast) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        if (showToast) {
            showMessage("تم النسخ");
        }
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Applies the stored THEME (-1 follow the system, 1 light, 2 dark) as the night mode. */
    public static void applyTheme() {
        int theme = Preferences.getInt(-1, "THEME");
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(theme == 0 ? -1 : theme);
    }

    /** Opens the contact-us dialog of the given kind, its subject filled with the given text. */
    public static void openFeedback(FragmentActivity activity, app.data.catalog.FeedbackType type, String subject) {
        app.contactus.ContactUsDialogFragment dialog = new app.contactus.ContactUsDialogFragment();
        dialog.ContactUs_Msg_Type = type;
        dialog.setSubject(subject);
        dialog.show(activity.getSupportFragmentManager(), "ContactUsDialogFragment");
    }

    public static void sendFeedback(Context context, app.data.catalog.FeedbackType type, String subject) {
        openFeedback((FragmentActivity) context, type, subject);
    }

    /** Tapping the version label shows the installed version. */
    public static void onVersionClick(Activity activity) {
        try {
            showMessage("الاصدار " + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            logMessage(String.valueOf(e.getMessage()));
        }
    }

    /** Whether the number is on the local nuisance list (shown in red on the contact dialog). */
    public static boolean isSubscribed(String number) {
        return isInBlackList(number);
    }

    /** Hands the name and number to the phone's contacts app as a new contact. */
    public static void shareContact(Context context, String number, String name) {
        Intent intent = new Intent(android.provider.ContactsContract.Intents.Insert.ACTION);
        intent.setType(android.provider.ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(android.provider.ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(android.provider.ContactsContract.Intents.Insert.PHONE, number);
        context.startActivity(intent);
    }

    /** The number in the international form WhatsApp links take: digits only, no leading 00. */
    public static String formatPhoneNumber(String number) {
        String digits = number.replaceAll("[^0-9]", "");
        return digits.startsWith("00") ? digits.substring(2) : digits;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        showMessage("تم النسخ");
    }

    /** Whether the number is already a row of the local nuisance list. */
    public static boolean isInBlackList(String number) {
        android.database.Cursor cursor = database.AppDatabase.getDbHelper().getReadableDatabase().rawQuery(
                "SELECT ID FROM Contact_BlackList_Tbl WHERE Contact_Number = ?", new String[]{number});
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }

    /** Opens the new-contact screen filled with the number and the name. */
    public static void saveToContacts(Context context, String number, String name) {
        Intent intent = new Intent(Intent.ACTION_INSERT, android.provider.ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(android.provider.ContactsContract.Intents.Insert.PHONE, number);
        intent.putExtra(android.provider.ContactsContract.Intents.Insert.NAME, name);
        context.startActivity(intent);
    }

    /**
     * The copied text, when the AutoPaste setting is on or a number was handed over for search
     * (Auto_Search_For_Number): its digits and a leading +; else "".
     */
    public static String cleanNumber(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        boolean paste = Preferences.getBoolean("AutoPaste", true) || Preferences.getBoolean("Auto_Search_For_Number", false);
        if (!paste || clipboard == null || !clipboard.hasPrimaryClip()
                || clipboard.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        String text = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).coerceToText(activity)).trim();
        return (text.startsWith("+") ? "+" : "") + text.replaceAll("[^0-9]", "");
    }

    /** Empties the clipboard once its number was pasted, so it is not pasted again. */
    public static void flushLogs() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
    }

    /** The number without spaces, dashes, dots or brackets. */
    public static String trimPrefix(String number) {
        return number.replaceAll("[\\s\\-.()]", "");
    }

    /** Whether the number carries a country code: a + or 00 in front, or more digits than a national number. */
    public static boolean isLocalFormat(String number) {
        return number.startsWith("+") || number.startsWith("00") || number.length() > 9;
    }

    public static String removeCountryPrefix(String number) {
        for (String prefix : new String[]{"00967", "+967", "967"}) {
            if (number.startsWith(prefix)) {
                return number.substring(prefix.length());
            }
        }
        return number;
    }

    /** A Yemeni mobile number: nine digits starting with 7. */
    public static boolean isMobileNumber(String number) {
        return number.length() == 9 && number.startsWith("7");
    }

    /** The typed text as a query: digits only for Integer, trimmed single-spaced text otherwise. */
    public static String formatInput(String text, app.data.catalog.ValueType type) {
        if (type == app.data.catalog.ValueType.Integer) {
            return text.replaceAll("[^0-9]", "");
        }
        return text.trim().replaceAll("\\s+", " ");
    }

    /** Whether the number has a length a number of that country can have. */
    public static boolean isValidNumber(String countryCode, String number) {
        if (!number.matches("[0-9]+")) {
            return false;
        }
        try {
            io.michaelrocks.libphonenumber.android.PhoneNumberUtil util = app.validation.ParsedNumber.util();
            return util.isPossibleNumber(util.parse("+" + countryCode + number, "ZZ"));
        } catch (io.michaelrocks.libphonenumber.android.NumberParseException e) {
            return false;
        }
    }

    /** Adds the search to the search log (Search_Records_Tbl) when the RecordLog setting is on. */
    public static void saveSearchHistory(String type, String countryCode, String text, String createDate, String editDate) {
        if (!Preferences.getBoolean("RecordLog", true)) {
            return;
        }
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("Search_Type", type);
        values.put("Contact_KeyNumber", countryCode);
        values.put("Search_Text", text);
        values.put("Create_Date", createDate);
        values.put("Edit_Date", editDate);
        database.AppDatabase.getDbHelper().getWritableDatabase().insert("Search_Records_Tbl", null, values);
    }

    private static final java.util.List<String> blockWords = new java.util.ArrayList<>();

    /** Reads the block-word list kept in BlockWords_Tbl into memory. */
    public static void loadLocalData() {
        android.database.Cursor cursor = database.AppDatabase.getDbHelper().getReadableDatabase().rawQuery(
                "SELECT Name FROM BlockWords_Tbl", null);
        blockWords.clear();
        while (cursor.moveToNext()) {
            blockWords.add(cursor.getString(0));
        }
        cursor.close();
    }

    /** Whether the query holds a block word of the list just updated from the server; says so when it does. */
    public static boolean searchRemote(Context context, String query) {
        loadLocalData();
        return searchLocal(context, query);
    }

    /** The main menu's settings item: opens the settings screen. */
    public static void handleMenuSelection(Activity activity) {
        activity.startActivity(new Intent(activity, com.talnodex.yemenphonebook.ui.settings.SettingFragment.class));
    }

    /** The main menu's search-log item: opens the search log. */
    public static void handleMenuOption(Activity activity) {
        activity.startActivity(new Intent(activity, com.talnodex.yemenphonebook.activity.MyRecordsLogActivity.class));
    }

    /** Whether the query holds a word of the loaded block-word list; says so when it does. */
    public static boolean searchLocal(Context context, String query) {
        for (String word : blockWords) {
            if (word != null && !word.isEmpty() && query.contains(word)) {
                showDialog(context, "لا يمكن البحث", "النص يحتوي على كلمة محظورة");
                return true;
            }
        }
        return false;
    }
}
