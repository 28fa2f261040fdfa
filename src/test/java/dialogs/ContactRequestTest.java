/*
 * Drives the contact request dialog end to end inside a running main activity, with the test
 * rule's server taking the request. setUp stores the server's key under Api_Enc_SecretKey, and
 * that key is what lets the server accept a request. Each test opens the dialog through open,
 * fills its inputs and clicks send. It then checks the toast, the server's records and the
 * preferences the dialog writes.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talnodex.yemenphonebook.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.device.DeviceInfoCollector;
import app.ui.contact.ContactRequestFragment;
import model.RequestType;
import prefs.Preferences;
import testsupport.ServerRule;
import testsupport.Ui;

@RunWith(RobolectricTestRunner.class)
public class ContactRequestTest {
    @Rule
    public ServerRule server = new ServerRule();
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Stored before any dialog opens; the second test later overwrites it to get a refused
        // request.
        Preferences.putString("Api_Enc_SecretKey", server.key());
    }

    private ContactRequestFragment open(RequestType type) {
        // The first argument "5" is what reappears as LastContactDeleteID after a successful
        // delete request.
        ContactRequestFragment dialog = new ContactRequestFragment(type, "5", "967", "711000111", "علي", "0");
        dialog.show(activity.getSupportFragmentManager(), "Contact_Request_Fragment");
        // Lets the fragment transaction run so the dialog's views exist before a test touches
        // them.
        Ui.idle();
        return dialog;
    }

    @Test
    public void sendsTheDeleteRequestShowsTheAnswerAndRemembersIt() throws Exception {
        ContactRequestFragment dialog = open(RequestType.Delete_Contact);
        dialog.reasonInput.setText("ليس رقمي");
        dialog.sendButton.performClick();
        // Dismissal comes only after the reply, so the test polls with Ui.waitFor instead of
        // checking at once.
        Ui.waitFor(() -> !dialog.isAdded());
        assertEquals("تم استلام طلب الحذف رقم 1", ShadowToast.getTextOfLatestToast());
        String records = server.records();
        assertTrue(records, records.contains("delete") && records.contains("ليس رقمي") && records.contains("711000111"));
        assertEquals("5", Preferences.getString("LastContactDeleteID", ""));
        // The daily counter's key ends with DeviceInfoCollector.dateString, so one successful
        // request counts 1 for the current day.
        assertEquals(1, Preferences.getInt(0, "Count_Contact_Delete_In_Day-" + DeviceInfoCollector.dateString));
    }

    @Test
    public void emptyFieldsAreRefusedAndAnUnacceptedRequestKeepsTheDialog() throws Exception {
        ContactRequestFragment dialog = open(RequestType.Report);
        dialog.numberInput.setText("");
        dialog.reasonInput.setText("مزعج");
        dialog.sendButton.performClick();
        assertNotNull(dialog.numberInput.getError());
        dialog.numberInput.setText("733000222");
        // A lone space is refused just like an empty field.
        dialog.reasonInput.setText(" ");
        dialog.sendButton.performClick();
        assertNotNull(dialog.reasonInput.getError());
        // Neither refused click reached the server.
        assertFalse(server.records().contains("مزعج"));

        Preferences.putString("Api_Enc_SecretKey", "not the key");
        dialog.reasonInput.setText("مزعج");
        dialog.sendButton.performClick();
        // With the wrong key the reply comes back unaccepted. The re-enabled button marks the end
        // of the request, and the dialog stays open without storing a delete ID.
        Ui.waitFor(() -> dialog.sendButton.isEnabled());
        assertTrue(dialog.isAdded());
        assertEquals("", Preferences.getString("LastContactDeleteID", ""));
    }
}
