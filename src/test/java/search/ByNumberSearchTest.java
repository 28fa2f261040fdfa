/*
 * Covers the by-number search screen. It checks how a typed or pasted number is shown and which
 * checks stop a search before any request. It also checks how server replies, failures and retries
 * end up in the list, dialogs, notifications, counters and the search log. Tests open MainActivity
 * straight onto the by-number screen, as the ByNumberFragment field's cast shows. They search
 * either the ServerRule server or, after useMock, a MockWebServer whose queued responses answer
 * requests in order. searchUnder first has the rule's server return chosen settings and waits
 * until the app has stored them.
 */
package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static search.SearchUi.dialogShows;
import static search.SearchUi.forgetSnackbars;
import static search.SearchUi.screenShows;
import static search.SearchUi.waitFor;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.talnodex.yemenphonebook.R;
import com.talnodex.yemenphonebook.activity.MainActivity;
import com.talnodex.yemenphonebook.ui.bynumber.ByNumberFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.device.DeviceInfoCollector;
import app.settings.AppConfig;
import database.AppDatabase;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import prefs.Preferences;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ByNumberSearchTest {
    /**
     * One full row plus one with Contact_ID -1 and no number. When this reply is served, only one
     * row is listed, so the -1 entry is not shown.
     */
    private static final String ROWS = "{\"ContactsList\":[{\"Contact_ID\":7,\"Contact_KeyNumber\":\"967\","
            + "\"Contact_Number\":\"770000101\",\"Contact_Name\":\"سالم\"},{\"Contact_ID\":-1,\"Contact_Name\":\"x\"}]}";
    @Rule
    public ServerRule server = new ServerRule();
    private final MockWebServer mock = new MockWebServer();
    private MainActivity activity;
    private ByNumberFragment screen;

    @Before
    public void setUp() {
        Preferences.putString("Api_Enc_SecretKey", server.key());
    }

    @After
    public void tearDown() throws Exception {
        mock.shutdown();
        // Static flags set by the update-prompt test, reset so later tests see false again.
        AppConfig.isRated = AppConfig.isPremium = AppConfig.isAdFree = AppConfig.isDebugMode = false;
        // Cleared because restrictions stored through searchUnder remain in these statics after
        // the test.
        DeviceInfoCollector.defaultSetting = DeviceInfoCollector.enabledFlag = "";
    }

    private void open() {
        activity = SearchUi.start();
        screen = SearchUi.screen(activity);
    }

    /** After the screen is up, so the start-up request has gone to the server stand-in. */
    private void useMock() {
        AppConfig.serverUrl = mock.url("/").toString();
    }

    private static int logRows(String type) {
        // Counts search-log rows of one Search_Type; try-with-resources closes the cursor even if
        // getCount throws.
        try (Cursor cursor = AppDatabase.getDbHelper().getReadableDatabase().rawQuery(
                "SELECT ID FROM Search_Records_Tbl WHERE Search_Type = ?", new String[]{type})) {
            return cursor.getCount();
        }
    }

    @Test
    public void typedNumberShowsItsOperatorAndTheKeyboardSearchListsTheServerRows() throws Exception {
        open();
        screen.numberInput.setText("7700001");
        // Seven digits are not yet a full number, so the text stays black.
        assertEquals(activity.getColor(R.color.black), screen.numberInput.getCurrentTextColor());
        screen.numberInput.setText("770000101");
        // Nine digits starting with 770 get the operator colour.
        assertEquals(activity.getColor(R.color.yemenmobile_green), screen.numberInput.getCurrentTextColor());

        // The keyboard's search action starts the search just as the button does.
        screen.numberInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Three rows come from the rule's server.
        waitFor(() -> screen.getContactsAdapter().getItemCount() == 3);
        assertEquals(activity.getString(2132017276) + " 3", screen.statusText.getText().toString());
        assertFalse(screen.binding.summaryText.getText().toString().isEmpty());
        assertEquals(View.VISIBLE, screen.searchButton.getVisibility());
        assertEquals(1, Preferences.getInt(0, "Count_Search_For_Contact_By_Number_In_Day-" + DeviceInfoCollector.dateString));
        // Search_Type 1 is the type this screen's searches log under, here and in the
        // update-prompt test. One search gives one log row.
        assertEquals(1, logRows("1"));
        // Taps on the count label list what is not listed yet and count no search.
        screen.binding.countText.performClick();
        screen.binding.countText.performClick();
        assertEquals(1, Preferences.getInt(0, "Count_Search_For_Contact_By_Number_In_Day-" + DeviceInfoCollector.dateString));
        assertEquals(3, screen.getContactsAdapter().getItemCount());
    }

    @Test
    public void copiedNumberIsPastedAndTheRowMenuHandOverSearchesIt() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // A number with the +967 prefix and a space must paste as the bare nine digits.
        clipboard.setPrimaryClip(ClipData.newPlainText("n", "+967 770000101"));
        Preferences.putBoolean("Auto_Search_For_Number", true);
        open();
        assertEquals("770000101", screen.numberInput.getText().toString());
        // Runs main-looper tasks posted up to 150 ms ahead, so the automatic search that follows
        // the paste gets to start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        waitFor(() -> screen.getContactsAdapter().getItemCount() == 3);
        assertFalse(Preferences.getBoolean("Auto_Search_For_Number", true));
        // The clipboard is emptied after the paste rather than left holding the number.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void copiedForeignNumberSwitchesTheCountryAndAutoPasteOffLeavesTheField() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("n", "00966500000601"));
        open();
        // 00 + 966 + 500000601: the international prefix and the country code are stripped, and
        // the code picks the country shown in countryPicker.
        assertEquals("500000601", screen.numberInput.getText().toString());
        assertEquals("966", screen.countryPicker.getSelectedCountryCode());

        Preferences.putBoolean("AutoPaste", false);
        clipboard.setPrimaryClip(ClipData.newPlainText("n", "771234567"));
        // A second open with AutoPaste off must leave the field empty even with a local number on
        // the clipboard.
        open();
        assertEquals("", screen.numberInput.getText().toString());
    }

    @Test
    public void capAndValiditySendNothing() throws Exception {
        open();
        useMock();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        String cap = "Count_Search_For_Contact_By_Number_In_Day-" + DeviceInfoCollector.dateString;
        screen.numberInput.setText("770000101");
        // Presets the day's by-number counter to AppConfig.pageCacheLimit through the default
        // shared preferences. The next click must then show the over-limit dialog.
        prefs.edit().putInt(cap, AppConfig.pageCacheLimit).commit();
        screen.searchButton.performClick();
        assertTrue(dialogShows("لقد تجاوزت عدد المرات المسموح بها"));
        prefs.edit().remove(cap).commit();

        // Two digits fail validation. The button stays visible, and the takeRequest below shows
        // that neither search reached the mock.
        screen.numberInput.setText("12");
        screen.searchButton.performClick();
        assertEquals(View.VISIBLE, screen.searchButton.getVisibility());
        assertNull(mock.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    /** Opens the screen over the server with these settings and, once their reply is stored, searches against the mock. */
    private void searchUnder(BooleanSupplier stored, String... settings) throws Exception {
        // Set before open(), so the screen's start-up exchange with the rule's server carries
        // these settings.
        server.useSettings(settings);
        open();
        // Blocks until the given condition shows the settings were stored; only then is the URL
        // switched to the mock.
        waitFor(stored);
        useMock();
        screen.numberInput.setText("770000101");
        screen.searchButton.performClick();
    }

    @Test
    public void restrictionTheServerSetsShowsItsDateAndReasonAndSendsNothing() throws Exception {
        // Waits for the restriction flag. The dialog must then quote the server's date and reason
        // strings.
        searchUnder(() -> "False".equals(DeviceInfoCollector.enabledFlag),
                "SearchForContactByNumber|false", "Restricted_ToDate|2031-05-17", "Restricted_Reason|لكثرة البلاغات");
        assertTrue(dialogShows("2031-05-17") && dialogShows("لكثرة البلاغات"));
        assertNull(mock.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void versionTheServerStopsShowsTheUpdateRequiredDialogAndSendsNothing() throws Exception {
        // The wait is on AppConfig.isPremium turning true. The stop-old-version dialog must then
        // show, with no request sent.
        searchUnder(() -> AppConfig.isPremium, "Version_Code|99", "StopOldVersion|true");
        assertTrue(dialogShows("هذه النسخة متوقفة"));
        assertEquals(View.VISIBLE, screen.searchButton.getVisibility());
        assertNull(mock.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void updatePromptStillSearchesAndRecordLogOffKeepsNoLog() throws Exception {
        mock.enqueue(new MockResponse().setBody(ROWS));
        Preferences.putBoolean("RecordLog", false);
        open();
        useMock();
        screen.numberInput.setText("770000101");
        // Set only after start-up and right before the click. The update dialog appears, yet the
        // search still goes ahead to the mock.
        AppConfig.isRated = AppConfig.isAdFree = AppConfig.isDebugMode = true;
        screen.searchButton.performClick();
        assertTrue(dialogShows("توجد نسخة جديدة"));
        waitFor(() -> screen.getContactsAdapter().getItemCount() == 1);
        assertEquals("/searchbynumber", mock.takeRequest().getPath());
        // With RecordLog false, the search leaves no row in Search_Records_Tbl.
        assertEquals(0, logRows("1"));
    }

    @Test
    public void serverAlertShowsItsDialogAndNoRows() throws Exception {
        // An alert-only reply: its dialog shows and no rows are listed.
        mock.enqueue(new MockResponse().setBody("{\"Alert\":\"Yes\",\"Alert_Title\":\"إيقاف\",\"Alert_Body\":\"موقوف\"}"));
        open();
        useMock();
        screen.numberInput.setText("770000101");
        screen.searchButton.performClick();
        waitFor(() -> dialogShows("موقوف"));
        assertEquals(0, screen.getContactsAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.searchButton.getVisibility());
    }

    @Test
    public void nuisanceWarningWithoutRowsShowsTheWarningAndNoResults() throws Exception {
        open();
        // Served by the rule's server. Country 966 with this number gets a warning and no rows, so
        // both the warning dialog and the no-results text appear.
        screen.countryPicker.setCountryForPhoneCode(966);
        screen.numberInput.setText("599999004");
        screen.searchButton.performClick();
        waitFor(() -> dialogShows("هذا الرقم في قائمة الأرقام المزعجة"));
        SearchUi.idle();
        assertTrue(screenShows(activity, "لم يتم العثور على نتائج"));
        assertEquals(View.VISIBLE, screen.searchButton.getVisibility());
    }

    @Test
    public void warningWithANotificationPostsItOnceOnTheFirstTryAndOnTheRetry() throws Exception {
        String reply = "{\"Warning\":{\"Warning\":\"Yes\",\"Warning_Title\":\"تنبيه\",\"Warning_Body\":\"رقم مزعج\"},"
                + "\"Notification\":{\"Notification_ID\":9,\"Notification_Title\":\"إشعار الحساب\",\"Notification_Body\":\"نص\"}}";
        mock.enqueue(new MockResponse().setBody(reply));
        mock.enqueue(new MockResponse().setStatus("HTTP/1.1 broken"));
        mock.enqueue(new MockResponse().setBody(reply));
        open();
        useMock();
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // Counts posted notifications with this title; it must be exactly one, so each try posts
        // it once.
        BooleanSupplier posted = () -> shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "إشعار الحساب".equals(n.extras.getString(Notification.EXTRA_TITLE))).count() == 1;
        screen.numberInput.setText("779999001");
        screen.searchButton.performClick();
        waitFor(() -> dialogShows("رقم مزعج"));
        assertTrue(posted.getAsBoolean());
        // Cleared so the second check counts only what the retry posts.
        manager.cancelAll();
        ShadowDialog.getLatestDialog().dismiss();
        // The number is still in the field. This try's first request hits the broken status, and
        // its retry gets the third reply.
        screen.searchButton.performClick();
        waitFor(() -> mock.getRequestCount() == 3 && dialogShows("رقم مزعج"));
        assertTrue(posted.getAsBoolean());
    }

    @Test
    public void droppedConnectionIsRetriedAndTheRetryRowsAreListed() throws Exception {
        // A broken status line fails the call at once (OkHttp retries no protocol error).
        mock.enqueue(new MockResponse().setStatus("HTTP/1.1 broken"));
        mock.enqueue(new MockResponse().setBody(ROWS));
        open();
        useMock();
        screen.numberInput.setText("770000101");
        screen.searchButton.performClick();
        waitFor(() -> screen.getContactsAdapter().getItemCount() == 1);
        // One failed and one retried request, both to /searchbynumber. ROWS has two entries, but
        // only one is listed.
        assertEquals(2, mock.getRequestCount());
        assertEquals("/searchbynumber", mock.takeRequest().getPath());
        assertEquals("/searchbynumber", mock.takeRequest().getPath());
        assertEquals(activity.getString(2132017276) + " 1", screen.statusText.getText().toString());
    }

    @Test
    public void unreachableServerTellsSoAndCannotSearch() throws Exception {
        int port;
        // Port 0 lets the system pick a free port. Closing the socket leaves nothing listening
        // there, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        forgetSnackbars();
        open();
        AppConfig.serverUrl = "http://127.0.0.1:" + port + "/";
        screen.numberInput.setText("770000101");
        screen.searchButton.performClick();
        // The failure text is looked for over the activity's visible views.
        waitFor(() -> screenShows(activity, "تعذر البحث"));
        // Both the first request and its retry name the configured address that could not be reached.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.All), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.searchButton.getVisibility());
    }
}
