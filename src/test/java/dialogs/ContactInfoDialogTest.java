/*
 * Shows the contact info dialog for one fixed contact and checks each button's effect: started
 * intents, the clipboard, a popup menu, closing, and the request dialog opened for delete and
 * report. Deletion is refused, with a message in the dialog's own window, when preferences say
 * this contact's delete was already sent or the day's delete count has reached the limit. Each
 * test builds a fresh activity and dialog.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.talnodex.yemenphonebook.activity.MainActivity;
import com.talnodex.yemenphonebook.ui.contactInfo.ContactInfoFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import databinding.FragmentContactInfoBinding;
import app.device.DeviceInfoCollector;
import app.settings.AppConfig;
import app.ui.contact.ContactRequestFragment;
import model.RequestType;
import prefs.Preferences;
import testsupport.ServerRule;
import testsupport.Ui;

@RunWith(RobolectricTestRunner.class)
public class ContactInfoDialogTest {
    /** The app's start-up request goes to the server stand-in. */
    @Rule
    public ServerRule server = new ServerRule();
    private MainActivity activity;
    private FragmentManager fm;
    private ContactInfoFragment dialog;
    private FragmentContactInfoBinding b;

    @Before
    public void showDialog() throws Exception {
        // Clears snackbars recorded by Ui in earlier tests.
        Ui.forgetSnackbars();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
        // The first argument, "5", is the id compared with LastContactDeleteID; the number fields
        // feed the title, the dial link and the clipboard.
        dialog = new ContactInfoFragment("5", "967", "711000111", "00967711000111", "علي", 0, false);
        dialog.show(fm, "ContactInfoFragment");
        Ui.idle();
        // Read after idling, once the dialog's view exists.
        b = dialog._binding;
    }

    private Intent click(View button) {
        button.performClick();
        Ui.idle();
        // Returns null when the click started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private ContactRequestFragment requestDialog() {
        return (ContactRequestFragment) fm.findFragmentByTag("Contact_Request_Fragment");
    }

    @Test
    public void showsTheContactAndEachButtonDoesItsAction() {
        // The title ends with the local number, while the detail line shows the full international
        // form.
        assertTrue(b.contactTitle.getText().toString().endsWith(" : 711000111"));
        assertEquals("00967711000111", b.detailNumber.getText().toString());
        assertEquals("علي", b.detailName.getText().toString());

        Intent dial = click(b.callButton);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Dialing uses the full number with its 00 prefix.
        assertEquals("tel:00967711000111", dial.getDataString());
        // The messaging link carries the number without the leading 00.
        assertEquals("https://api.whatsapp.com/send?phone=967711000111", click(b.whatsappButton).getDataString());
        click(b.copyButton);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("00967711000111", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Sharing starts a chooser; the shared text is the wrapped intent's EXTRA_TEXT, here the
        // name alone.
        Intent shared = click(b.shareNameButton).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("علي", shared.getStringExtra(Intent.EXTRA_TEXT));
        shared = click(b.messageButton).getParcelableExtra(Intent.EXTRA_INTENT);
        // The message button shares the name, a newline and the full number.
        assertEquals("علي \n 00967711000111", shared.getStringExtra(Intent.EXTRA_TEXT));
        // Saving passes the name under the "name" extra.
        assertEquals("علي", click(b.saveButton).getStringExtra("name"));
        click(b.menuButton);
        assertNotNull(ShadowPopupMenu.getLatestPopupMenu());
        click(b.closeButton);
        // Closing removes the dialog from the fragment manager.
        assertNull(fm.findFragmentByTag("ContactInfoFragment"));
    }

    @Test
    public void deleteAndReportOpenTheRequestDialogOnceNoAdIsServed() {
        click(b.deleteButton);
        assertEquals(RequestType.Delete_Contact, requestDialog().requestType);
        assertEquals("711000111", requestDialog().numberInput.getText().toString());
        // No interstitial ad was loaded, so the request dialog opens straight away.
        assertNull(activity.interstitialAd);
        // Dismissing first lets the tag lookup find the report dialog rather than the delete one.
        requestDialog().dismiss();
        click(b.reportButton);
        assertEquals(RequestType.Report_Contact, requestDialog().requestType);
    }

    @Test
    public void deleteIsRefusedForTheLastContactAndOverTheDailyLimit() {
        // The stored id is this contact's own, so a second delete request is refused.
        Preferences.putString("LastContactDeleteID", "5");
        click(b.deleteButton);
        View shown = dialog.getDialog().getWindow().getDecorView();
        assertTrue(Ui.showsText(shown, "تم ارسال طلب حذف لهذا المسمئ مسبقاًً"));
        // No request dialog is opened on refusal.
        assertNull(requestDialog());

        // A different id passes the first check, so only the daily limit can refuse.
        Preferences.putString("LastContactDeleteID", "4");
        // commit writes synchronously, so the count is in place before the click; its key includes
        // DeviceInfoCollector.dateString, and the value AppConfig.connectTimeoutSeconds is enough
        // to be refused.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("Count_Contact_Delete_In_Day-" + DeviceInfoCollector.dateString, AppConfig.connectTimeoutSeconds).commit();
        click(b.deleteButton);
        assertTrue(Ui.showsText(shown, "تم تجاوز عدد المرات المسموح بها للحذف في اليوم الواجد"));
        assertNull(requestDialog());
    }
}
