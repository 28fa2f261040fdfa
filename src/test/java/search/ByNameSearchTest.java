/*
 * Drives MainActivity's by-name search screen under Robolectric and checks what each search shows,
 * stores and sends. Each test starts the activity through SearchUi and fills the name field. It
 * clicks search, then waits on the main looper until the adapter, a dialog or a toast reaches the
 * expected state. Replies come from the ServerRule server unless a test points AppConfig.serverUrl
 * at the local MockWebServer after the screen is up. Queued mock responses answer requests in
 * order, one each. Static settings the tests change are put back in tearDown.
 */
package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static search.SearchUi.dialogShows;
import static search.SearchUi.screenShows;
import static search.SearchUi.waitFor;

import android.content.ContentValues;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.PopupMenu;

import com.talnodex.yemenphonebook.R;
import com.talnodex.yemenphonebook.activity.MainActivity;
import com.talnodex.yemenphonebook.ui.byname.ByNameFragment;
import com.talnodex.yemenphonebook.ui.bynumber.ByNumberFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.device.DeviceInfoCollector;
import app.settings.AppConfig;
import app.settings.PhoneEntry;
import database.AppDatabase;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import prefs.Preferences;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ByNameSearchTest {
    @Rule
    public ServerRule server = new ServerRule();
    private final MockWebServer mock = new MockWebServer();
    private MainActivity activity;
    private ByNameFragment screen;

    @Before
    public void setUp() {
        // Written before any screen is started in the test, so the key is already stored when
        // start-up runs.
        Preferences.putString("Api_Enc_SecretKey", server.key());
    }

    @After
    public void tearDown() throws Exception {
        mock.shutdown();
        // These fields are static, so a restriction set by one test would still apply in the next.
        // Both go back to the empty string.
        DeviceInfoCollector.defaultSetting = DeviceInfoCollector.enabledFlag = "";
    }

    private void open() {
        activity = SearchUi.start();
        // Moves the main container to the by-name destination before screen() reads it, so the
        // cast in SearchUi.screen yields a ByNameFragment.
        activity.navigateToDestination(R.id.nav_search2, "بحث بالاسم", true);
        screen = SearchUi.screen(activity);
    }

    /**
     * Only fills the field and clicks, with no waiting. Callers then wait for asynchronous results
     * or assert at once on toasts and dialogs that appear synchronously.
     */
    private void search(String name) {
        screen.nameInput.setText(name);
        screen.searchButton.performClick();
    }

    @Test
    public void nameSearchListsEveryMatchWithItsOwnNumber() throws Exception {
        open();
        search("خالد العولقي");
        // No mock URL is set, so the two rows come from the rule's server.
        waitFor(() -> screen.getContactsAdapter().getItemCount() == 2);
        PhoneEntry row = (PhoneEntry) screen.getContactsAdapter().contacts.get(0);
        assertEquals("733000202", row.number);
        // numberWithKey is the country key followed by the number: 967 + 733000202 gives
        // 967733000202.
        assertEquals("967733000202", row.numberWithKey);
        // The status label is a resource string, then a space and the row count, here 2.
        assertEquals(activity.getString(2132017276) + " 2", screen.statusView.getText().toString());
        // The day's by-name counter lives under a key ending in DeviceInfoCollector.dateString and
        // goes from 0 to 1 after this one search.
        assertEquals(1, Preferences.getInt(0, "Count_Search_For_Contact_By_Name_In_Day-" + DeviceInfoCollector.dateString));
    }

    @Test
    public void nameHandedOverByARowIsSearchedOnResume() throws Exception {
        Preferences.putString("Auto_Paste_Search_Name", "خالد العولقي");
        Preferences.putBoolean("Auto_Search_For_Name", true);
        // There is no navigation here. screen() is assigned to a ByNameFragment field, so the test
        // counts on start-up alone landing on the by-name screen once these two preferences are
        // set.
        activity = SearchUi.start();
        screen = SearchUi.screen(activity);
        assertEquals("خالد العولقي", screen.nameInput.getText().toString());
        waitFor(() -> screen.getContactsAdapter().getItemCount() == 2);
        // The defaults are the opposite of the expected values, so an absent key fails. Both
        // preferences must really have been written back after the search ran.
        assertFalse(Preferences.getBoolean("Auto_Search_For_Name", true));
        assertEquals("", Preferences.getString("Auto_Paste_Search_Name", "x"));
    }

    @Test
    public void rowMenuHandsItsNumberToTheNumberSearchWithAutoPasteOff() throws Exception {
        // With AutoPaste off, the number must still reach the by-number field, because the row
        // menu hands it over rather than pasting it.
        Preferences.putBoolean("AutoPaste", false);
        open();
        search("يحيى الشامي");
        waitFor(() -> screen.getContactsAdapter().getItemCount() == 2);
        assertEquals("733000201", ((PhoneEntry) screen.getContactsAdapter().contacts.get(0)).number);
        SearchUi.row(screen.binding.contactsList, 0).menuButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.itemCopyKeyNumber));
        ByNumberFragment byNumber = SearchUi.screen(activity);
        // Runs main-looper tasks posted up to 150 ms ahead, giving the hand-over time to fill the
        // field before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("733000201", byNumber.numberInput.getText().toString());
        waitFor(() -> byNumber.getContactsAdapter().getItemCount() == 1);
    }

    @Test
    public void shortOrNumericTextBlockWordsCapAndRestrictionSendNothing() throws Exception {
        ContentValues word = new ContentValues();
        word.put("Name", "احتيال");
        // Inserted before open() so the block word is already in the table when the third search
        // checks its text.
        AppDatabase.getDbHelper().getWritableDatabase().insert("BlockWords_Tbl", null, word);
        open();
        // Nothing is queued on the mock. It is set as the server only so the final takeRequest can
        // show that none of the searches below sent anything.
        AppConfig.serverUrl = mock.url("/").toString();
        search("محمد");
        // A single short word is refused with a toast at once.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("هذا النص صغير"));
        search("77123456789");
        assertEquals("يجب ادخال اسم وليس رقم", ShadowToast.getTextOfLatestToast());
        // This text contains the stored block word, so the blocked-word dialog appears instead of
        // a search.
        search("رسائل احتيال كثيرة");
        assertTrue(dialogShows("كلمة محظورة"));

        String cap = "Count_Search_For_Contact_By_Name_In_Day-" + DeviceInfoCollector.dateString;
        // Presets the counter through the default shared preferences, under the same day key that
        // the first test reads through Preferences.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(cap, AppConfig.requestTimeoutSeconds).commit();
        search("خالد العولقي");
        assertTrue(dialogShows("لقد تجاوزت عدد المرات المسموح بها"));
        // Removed again so the next search is stopped by the restriction alone, not by the cap.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().remove(cap).commit();

        // The by-name restriction is expressed through these two statics, which tearDown empties.
        DeviceInfoCollector.defaultSetting = "SearchForContactByName";
        DeviceInfoCollector.enabledFlag = "False";
        search("خالد العولقي");
        assertTrue(dialogShows("تم تقييدك من البحث بالاسم"));
        // Waits up to 300 ms; null means none of the five searches reached the mock.
        assertNull(mock.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void warningWithoutANotificationIsShownWithTheRowsOnTheFirstTryAndOnTheRetry() throws Exception {
        String reply = "{\"Warning\":{\"Warning\":\"Yes\",\"Warning_Title\":\"تنبيه\",\"Warning_Body\":\"اسم مكرر\"},"
                + "\"ContactsList\":[{\"Contact_ID\":3,\"Contact_KeyNumber\":\"967\",\"Contact_Number\":\"711000301\","
                + "\"Contact_Name\":\"صالح علي الحداد\"}]}";
        // Three queued replies. The first answers the first search, the broken status fails the
        // second search's first try, and that search's retry gets the third.
        mock.enqueue(new MockResponse().setBody(reply));
        mock.enqueue(new MockResponse().setStatus("HTTP/1.1 broken"));
        mock.enqueue(new MockResponse().setBody(reply));
        open();
        AppConfig.serverUrl = mock.url("/").toString();
        search("صالح علي الحداد");
        waitFor(() -> dialogShows("اسم مكرر") && screen.getContactsAdapter().getItemCount() == 1);
        // Dismissed so the later dialogShows can only pass once the retry shows its own warning
        // dialog.
        ShadowDialog.getLatestDialog().dismiss();
        search("صالح علي الحداد");
        // Three requests in all show that the retry happened, and the warning and the single row
        // must appear again.
        waitFor(() -> mock.getRequestCount() == 3 && dialogShows("اسم مكرر") && screen.getContactsAdapter().getItemCount() == 1);
    }

    @Test
    public void dailyLimitRowStopsTheListAndSaysSo() throws Exception {
        // The second row has Contact_ID 0 and an empty name. It is not listed and instead brings
        // up the daily-limit dialog, so two rows in the reply give one in the adapter.
        mock.enqueue(new MockResponse().setBody("{\"ContactsList\":[{\"Contact_ID\":3,\"Contact_KeyNumber\":\"967\","
                + "\"Contact_Number\":\"711000301\",\"Contact_Name\":\"صالح علي الحداد\"},{\"Contact_ID\":0,"
                + "\"Contact_KeyNumber\":\"967\",\"Contact_Number\":\"555\",\"Contact_Name\":\"\"}]}"));
        open();
        AppConfig.serverUrl = mock.url("/").toString();
        search("صالح علي الحداد");
        waitFor(() -> dialogShows("للبحث بواسطة الاسم حاول غداً"));
        assertEquals(1, screen.getContactsAdapter().getItemCount());
    }

    @Test
    public void secondSearchWhileOneIsPendingOnlyEndsTheWaiting() throws Exception {
        open();
        AppConfig.serverUrl = mock.url("/").toString();
        screen.nameInput.setText("خالد العولقي");
        // Marks a search as already pending, so the click only ends the wait: the flag clears, the
        // button comes back and no request goes out.
        screen.setLoading(true);
        screen.searchButton.performClick();
        SearchUi.idle();
        assertFalse(screen.isSearching);
        assertEquals(View.VISIBLE, screen.searchButton.getVisibility());
        assertNull(mock.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void overflowMenuOpensHideMyDataAndTellsAdvancedSearchIsNotReady() throws Exception {
        SearchUi.forgetSnackbars();
        open();
        screen.binding.menuButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener listener = shadowOf(menu).getOnMenuItemClickListener();
        // The first item starts an activity with a fixed data string, read back from the
        // application shadow's queue of started activities.
        listener.onMenuItemClick(menu.getMenu().findItem(R.id.hide_my_data));
        assertEquals("https://company.example/hide-my-data",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        listener.onMenuItemClick(menu.getMenu().findItem(R.id.action_search_settings));
        SearchUi.idle();
        // The advanced-search item only shows a not-ready message, found by a text search over the
        // activity's visible views.
        assertTrue(screenShows(activity, "البحث المتقدم لا يزال قيد التطوير"));
    }
}
