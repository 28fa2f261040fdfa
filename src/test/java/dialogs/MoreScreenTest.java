/*
 * Tests the More screen inside the main activity, fed by the ads the start-up reply stores in
 * AppConfig.contactList and by the ticker text. openMore navigates to the screen and reads the
 * fragment from the main container. opened clicks a view and returns the address of the activity
 * that click started. AppConfig.contactList and DeviceInfoCollector.cachedSetting are static, so
 * tearDown clears them to keep one test's data out of the next. Tests that need other data set
 * these fields before reopening the screen.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.talnodex.yemenphonebook.R;
import com.talnodex.yemenphonebook.activity.MainActivity;
import com.talnodex.yemenphonebook.model.Ads_List;
import com.talnodex.yemenphonebook.ui.More.MoreFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.device.DeviceInfoCollector;
import app.settings.AppConfig;
import app.ui.contact.ContactRequestFragment;
import model.RequestType;
import prefs.Preferences;
import testsupport.ServerRule;
import testsupport.Ui;

@RunWith(RobolectricTestRunner.class)
public class MoreScreenTest {
    @Rule
    public ServerRule server = new ServerRule();
    private MainActivity activity;
    private FragmentManager fm;

    /** The app's start-up request brings the picture ads and the ticker messages. */
    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
        // Polls until the start-up reply has been stored; the tests read the ad list straight from
        // this field.
        Ui.waitFor(() -> AppConfig.contactList != null);
    }

    @After
    public void tearDown() {
        AppConfig.contactList = null;
        DeviceInfoCollector.cachedSetting = "";
    }

    private MoreFragment openMore() {
        // Navigating by menu id replaces the fragment in the main container, and idling lets that
        // transaction run.
        activity.navigateToDestination(R.id.nav_more, "المزيد", false);
        Ui.idle();
        return (MoreFragment) fm.findFragmentById(R.id.main_container);
    }

    private static String opened(View view) {
        view.performClick();
        // Each call takes the next started activity from the application's queue; a click that
        // starts nothing leaves null, and the following line then fails.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent.getDataString();
    }

    @Test
    public void slideshowChangesAdEveryTenSecondsOpensItsLinkAndStopsWithTheView() {
        // The expected links come from the first two entries of the same list the screen shows.
        String first = ((Ads_List) AppConfig.contactList.get(0)).getOpen_Url();
        String second = ((Ads_List) AppConfig.contactList.get(1)).getOpen_Url();
        MoreFragment more = openMore();
        View image = more.binding.adImage;
        assertEquals(View.VISIBLE, more.binding.adsCard.getVisibility());
        assertEquals(first, opened(image));
        // Ten seconds of looper time move the slideshow one step, and after two steps it is back
        // on the first ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(second, opened(image));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(first, opened(image));

        // Capping the fragment at CREATED takes it out of its started state while it stays added.
        // Thirty seconds later the image still opens the first ad, so the slideshow no longer
        // advances.
        fm.beginTransaction().setMaxLifecycle(more, Lifecycle.State.CREATED).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(more.isAdded());
        assertEquals(first, opened(image));
    }

    @Test
    public void tickerShowsTheStartUpMessagesAndHidesShortTextAndNoAds() {
        MoreFragment more = openMore();
        assertEquals(View.VISIBLE, more.binding.tickerText.getVisibility());
        assertTrue(more.binding.tickerText.getText().toString().contains("لا تشارك رمز التحقق مع أحد"));
        // A short setting text and a null ad list hide the ticker and the ads card on a freshly
        // opened screen.
        DeviceInfoCollector.cachedSetting = "قصير";
        AppConfig.contactList = null;
        more = openMore();
        assertEquals(View.GONE, more.binding.tickerText.getVisibility());
        assertEquals(View.GONE, more.binding.adsCard.getVisibility());
    }

    @Test
    public void linkButtonsOpenTheChannelsAndReportOpensTheRequestDialog() {
        MoreFragment more = openMore();
        // Each link button starts a viewing activity whose address is checked. The action button
        // instead opens the request dialog of type Report under the dialog's tag.
        assertTrue(opened(more.binding.firstImageButton).contains("example_channel"));
        assertEquals("https://whatsapp.com/channel/EXAMPLE_CHANNEL_ID", opened(more.binding.secondImageButton));
        assertEquals("https://www.youtube.com/watch?v=EXAMPLE_VIDEO", opened(more.binding.thirdImageButton));
        more.binding.actionButton.performClick();
        Ui.idle();
        ContactRequestFragment report = (ContactRequestFragment) fm.findFragmentByTag("Contact_Request_Fragment");
        assertEquals(RequestType.Report, report.requestType);
    }

    @Test
    public void syncStoresTheNuisanceListAndShowsItsCount() throws Exception {
        MoreFragment more = openMore();
        more.binding.blackListSyncButton.performClick();
        // The count preference changes only once the sync reply is stored, so the test polls for
        // it, then idles so the screen can show the new count.
        Ui.waitFor(() -> !"0".equals(Preferences.getString("BlackNumberListCount", "0")));
        Ui.idle();
        String count = Preferences.getString("BlackNumberListCount", "0");
        assertNotEquals("0", count);
        // Both labels mirror the stored count and the stored last sync date.
        assertEquals(count, more.binding.blackListCountText.getText().toString());
        assertEquals(Preferences.getString("LastBlackNumberListSyncDate", null), more.binding.lastSyncDateText.getText().toString());
    }
}
