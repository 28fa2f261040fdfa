/*
 * Robolectric tests for the About dialog, one per AboutLinks kind, and for the contact-us feedback
 * form. Each button click is checked by the data URI of the next activity the application was
 * asked to start. The form is sent to the rule's server, whose recorded requests show what was
 * transmitted.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.talnodex.yemenphonebook.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.contactus.ContactUsDialogFragment;
import app.data.catalog.AboutLinks;
import app.data.catalog.FeedbackType;
import common.AppHelper;
import databinding.AboutBinding;
import databinding.ContactUsBinding;
import prefs.Preferences;
import testsupport.ServerRule;
import ui.about.AboutFragment;
import testsupport.Ui;

@RunWith(RobolectricTestRunner.class)
public class AboutAndContactUsTest {
    @Rule
    public ServerRule server = new ServerRule();
    private MainActivity activity;
    private FragmentManager fm;

    @Before
    public void setUp() {
        // A fresh activity per test supplies the fragment manager that both dialogs are shown
        // with.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
    }

    private static String started() {
        // getNextStartedActivity removes the intent it returns, so each call sees what the latest
        // click started; if nothing was started it returns null and this throws.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
    }

    private AboutBinding showAbout(AboutLinks links) {
        AboutFragment about = new AboutFragment(links);
        about.show(fm, "fragment_About");
        // Idling runs the show transaction so the binding exists.
        Ui.idle();
        return about.binding;
    }

    @Test
    public void aboutDialogShowsTheTextsAndLinksOfItsKind() {
        AboutBinding app = showAbout(AboutLinks.About_App);
        // The app kind hides the twitter button; the company kind below shows it.
        assertEquals(View.GONE, app.twitterButton.getVisibility());
        assertEquals(View.VISIBLE, app.facebookButton.getVisibility());
        app.phoneButton.performClick();
        // The phone button opens whatever the kind's icon field holds.
        assertEquals(AboutLinks.About_App.icon, started());
        // Full URLs open as they are; a bare name goes through the social app's prefix.
        app.facebookButton.performClick();
        assertEquals(AboutLinks.About_App.facebookUrl, started());
        app.instagramButton.performClick();
        assertEquals(AboutLinks.About_App.instagramUrl, started());
        app.dismissButton.performClick();
        Ui.idle();
        // Dismissing removes the dialog from the fragment manager.
        assertNull(fm.findFragmentByTag("fragment_About"));

        AboutBinding company = showAbout(AboutLinks.About_Developer_Company);
        // Title and footer texts differ per kind and come from string resources.
        assertEquals(activity.getString(2132017154), company.titleView.getText().toString());
        assertEquals(activity.getString(2132017180), company.footerView.getText().toString());
        assertEquals(View.VISIBLE, company.twitterButton.getVisibility());
        company.facebookButton.performClick();
        // For this kind the started URI is a page link, not the stored field as it was for the app
        // kind.
        assertEquals("fb://page/exampledev", started());
    }

    @Test
    public void contactUsSendsTheMessageAndRefusesAnEmptyOne() throws Exception {
        // Requests are encrypted with this key, which must match the server's for the form to be
        // read.
        Preferences.putString("Api_Enc_SecretKey", server.key());
        // A problem report about the search screen opens with its title and with a subject naming
        // the screen.
        AppHelper.openFeedback(activity, FeedbackType.ProblemReport, "البحث");
        Ui.idle();
        ContactUsDialogFragment dialog = (ContactUsDialogFragment) fm.findFragmentByTag("ContactUsDialogFragment");
        ContactUsBinding form = dialog.getBinding();
        assertEquals("تقرير مشكلة", form.tvTitle.getText().toString());
        assertEquals(" بخصوص : البحث", form.etSubject.getText().toString());

        form.btnSend.performClick();
        // An empty message is marked with an error and no feedback request reaches the server.
        assertNotNull(form.etMessage.getError());
        assertFalse(server.records().contains("feedback"));

        form.etMessage.setText("النتيجة لا تظهر");
        form.btnSend.performClick();
        // The dialog dismisses itself after a successful reply.
        Ui.waitFor(() -> !dialog.isAdded());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("شكراً لتواصلك معنا"));
        String records = server.records();
        // Records are used as the assertion message, so a failure prints what the server received.
        assertTrue(records, records.contains("feedback") && records.contains("ProblemReport") && records.contains("النتيجة لا تظهر"));
    }
}
