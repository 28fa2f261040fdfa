/*
 * Drives ApiCallback and ContactSearchCallback through the app's real screens against the rule's
 * local server: a nuisance-list sync that stores rows and preference counters, an IP lookup that
 * must end its loading state, and name and number searches whose first try fails and whose retry
 * succeeds. A failure is forced by pointing AppConfig.serverUrl at a loopback port with nothing
 * listening, then restoring the saved URL while the retry is pending. Replies land on background
 * threads, so results are polled with waitFor rather than read right after a click.
 */
package app.net.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Ui.waitFor;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talnodex.yemenphonebook.R;
import com.talnodex.yemenphonebook.activity.MainActivity;
import com.talnodex.yemenphonebook.activity.SearchForIpActivity;
import com.talnodex.yemenphonebook.model.Contact_Search_Response;
import com.talnodex.yemenphonebook.ui.More.MoreFragment;
import com.talnodex.yemenphonebook.ui.byname.ByNameFragment;
import com.talnodex.yemenphonebook.ui.bynumber.ByNumberFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.EOFException;
import java.net.InetAddress;
import java.net.ServerSocket;

import app.contact.search.ContactSearchCallback;
import app.settings.AppConfig;
import app.settings.PhoneEntry;
import database.AppDatabase;
import okhttp3.RequestBody;
import prefs.Preferences;
import retrofit2.Call;
import testsupport.ServerRule;

/**
 * ApiCallback's kinds as the app reaches them: the More screen's nuisance-list sync, the end of an
 * IP lookup, and the retry of a failed search.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private MainActivity activity;

    @Before
    public void startApp() throws Exception {
        // setup() takes the activity through create, start and resume before each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start-up reply hands over the key every later request is encrypted with.
        waitFor(() -> server.key().equals(Preferences.getString("Api_Enc_SecretKey", "000")));
    }

    @Test
    public void syncStoresNewNumbersThenSaysNothingIsNew() throws Exception {
        // open commits the navigation before returning, so the fragment's binding is ready.
        MoreFragment more = open(R.id.nav_more);
        more.binding.blackListSyncButton.performClick();
        // Waits until the saved count reaches 5; the table then holds the same 5 rows and the
        // screen shows the same figure.
        waitFor(() -> "5".equals(Preferences.getString("BlackNumberListCount", "0")));
        assertEquals("تم اضافة عدد 5 رقم الى قائمة المزعجين", ShadowToast.getTextOfLatestToast());
        assertEquals(5, rows());
        assertNotNull(Preferences.getString("LastBlackNumberListSyncDate", null));
        assertEquals("5", more.binding.blackListCountText.getText().toString());

        // A second sync finds nothing newer, so the table keeps 5 rows rather than gaining
        // duplicates.
        more.binding.blackListSyncButton.performClick();
        waitFor(() -> "لديك اخر تحديث".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, rows());
    }

    @Test
    public void syncRefusedByTheServerStoresNothing() throws Exception {
        MoreFragment more = open(R.id.nav_more);
        // A body the server cannot decrypt is answered with an error code.
        Preferences.putString("Api_Enc_SecretKey", "wrong");
        // On the error reply the callback shows the failure toast and writes neither rows nor a
        // count.
        more.binding.blackListSyncButton.performClick();
        waitFor(() -> "حدثت مشكلة اثناء التحديث".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows());
        assertEquals("0", Preferences.getString("BlackNumberListCount", "0"));
    }

    @Test
    public void ipLookupEndsLoadingWhenNothingIsFoundOrTheServerIsDown() throws Exception {
        SearchForIpActivity ip = Robolectric.buildActivity(SearchForIpActivity.class).setup().get();
        ip.ipEditText.setText("10.1.2.3");
        ip.searchButton.performClick();
        // Loading is switched on by the click itself, before any reply arrives.
        assertEquals(View.VISIBLE, ip.progressBar.getVisibility());
        // Whether the lookup finds nothing or cannot connect, the callback must hide the progress
        // bar and enable the button again.
        waitFor(() -> ip.progressBar.getVisibility() != View.VISIBLE);
        assertTrue(ip.searchButton.isEnabled());

        // A closed port turns the second lookup into a connection failure.
        AppConfig.serverUrl = "http://127.0.0.1:" + closedPort() + "/";
        ip.searchButton.performClick();
        waitFor(() -> ip.progressBar.getVisibility() != View.VISIBLE);
        assertTrue(ip.searchButton.isEnabled());
    }

    @Test
    public void failedNameSearchIsRetriedAndItsRowsShown() throws Exception {
        ByNameFragment byName = open(R.id.nav_search2);
        // Kept so the retry can be pointed back at the reachable server.
        String stub = AppConfig.serverUrl;
        AppConfig.serverUrl = "http://127.0.0.1:" + closedPort() + "/";
        byName.sendSearchRequest("967", "الحداد");
        // The first try fails on a background thread; its retry is built on the main thread, by
        // then against the reachable server.
        Thread.sleep(500);
        AppConfig.serverUrl = stub;
        waitFor(() -> byName.getContactsAdapter().getItemCount() > 0);
        // The retried reply gives PhoneEntry rows; the first gets sort index 1 and a number
        // prefixed with the searched key "967".
        PhoneEntry first = (PhoneEntry) byName.searchResults.get(0);
        assertEquals(2, byName.searchResults.size());
        assertEquals(1, first.sortIndex);
        assertEquals("967" + first.number, first.numberWithKey);
        // The count label shows the number of rows, 2.
        assertEquals("2", text(byName.binding.countText));
    }

    @Test
    public void failedNumberSearchRetryKeepsTheSearchedNumberAndShowsAWarning() throws Exception {
        ByNumberFragment byNumber = open(R.id.nav_search);
        String stub = AppConfig.serverUrl;
        AppConfig.serverUrl = "http://127.0.0.1:" + closedPort() + "/";
        byNumber.numberInput.setText("770000101");
        // search reads the number from the input field, which still holds it when the retry is
        // built.
        byNumber.search();
        Thread.sleep(500);
        AppConfig.serverUrl = stub;
        waitFor(() -> byNumber.getContactsAdapter().getItemCount() == 3);
        PhoneEntry entry = (PhoneEntry) byNumber.allResults.get(0);
        // The retry keeps the searched number as entered and gives its row sort index 0, with 3
        // rows in the adapter in total.
        assertEquals("770000101", entry.number);
        assertEquals(0, entry.sortIndex);

        // A nuisance number comes back with a warning and no notification.
        AppConfig.serverUrl = "http://127.0.0.1:" + closedPort() + "/";
        // This number comes back as a nuisance entry: a dialog is shown and no rows are kept.
        byNumber.numberInput.setText("779999001");
        byNumber.search();
        Thread.sleep(500);
        AppConfig.serverUrl = stub;
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(byNumber.allResults.isEmpty());
    }

    @Test
    public void retryThatCannotReachTheServerSaysSo() throws Exception {
        ByNameFragment byName = open(R.id.nav_search2);
        AppConfig.serverUrl = "http://127.0.0.1:" + closedPort() + "/";
        // Resetting makes the count cover only this test's toasts.
        ShadowToast.reset();
        byName.sendSearchRequest("967", "الحداد");
        // Once for the first try, once for its retry.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(activity.getString(2132017556), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failureWithoutAMessageStillEndsTheWait() throws Exception {
        ByNumberFragment byNumber = open(R.id.nav_search);
        // The call is never executed; onFailure only needs it as a reference.
        Call<Contact_Search_Response> call = RetrofitClients.api.searchByNumber("searchbynumber",
                RequestBody.create("", RetrofitClients.jsonMediaType));
        byNumber.setLoading(true);
        // A no-argument EOFException has a null message, so the failure path must cope without one
        // and still end loading.
        new ContactSearchCallback(byNumber, "967", "770000101", 1).onFailure(call, new EOFException());
        assertTrue(byNumber.searchButton.isEnabled());
        byNumber.setLoading(true);
        // The same holds for the plain ApiCallback of kind 3 on the number screen, and of kind 1
        // on the IP screen below.
        new ApiCallback<Contact_Search_Response>(3, byNumber).onFailure(call, new EOFException());
        assertTrue(byNumber.searchButton.isEnabled());

        SearchForIpActivity ip = Robolectric.buildActivity(SearchForIpActivity.class).setup().get();
        ip.setLoading(true);
        new ApiCallback<Contact_Search_Response>(1, ip).onFailure(call, new EOFException());
        assertTrue(ip.searchButton.isEnabled());
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(int destination) {
        // Idling the main looper runs the pending fragment transaction, so main_container holds
        // the new fragment; the unchecked cast fails at the caller if the type is wrong.
        activity.navigateToDestination(destination, "", true);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static int rows() {
        // Counts the rows of the nuisance-list table; the cursor is closed after its single result
        // row is read.
        Cursor cursor = AppDatabase.getDbHelper().getReadableDatabase()
                .rawQuery("SELECT COUNT(ID) FROM Contact_BlackList_Tbl", null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    private static int closedPort() throws Exception {
        // Binding port 0 gets a free loopback port; the socket closes when the try block ends, so
        // connections there are refused unless another process takes the port.
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }
}
