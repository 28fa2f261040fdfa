/*
 * Tests the search log screen against searches saved with AppHelper.saveSearchHistory. It covers
 * the list order, the filter that keeps only number searches or only name searches, and the row
 * button that repeats a search on the main screen. repeatFirstRow builds the log, checks the first
 * row's text and clicks its button. It then builds the MainActivity from the intent that click
 * started, so later assertions run on that new main screen.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.talnodex.yemenphonebook.R;
import com.talnodex.yemenphonebook.activity.MainActivity;
import com.talnodex.yemenphonebook.activity.MyRecordsLogActivity;
import com.talnodex.yemenphonebook.ui.byname.ByNameFragment;
import com.talnodex.yemenphonebook.ui.bynumber.ByNumberFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.contacts.ResultViewHolder;
import app.settings.ContactInfo;
import common.AppHelper;
import prefs.Preferences;
import testsupport.ServerRule;
import testsupport.Ui;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RecordsLogTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static String text(MyRecordsLogActivity log, int row) {
        // Reads the row's countryCode field, which holds the saved search text, as the assertions
        // show.
        return ((ContactInfo) log.adapter.filteredItems.get(row)).countryCode;
    }

    @Test
    public void logListsTheSavedSearchesNewestFirstAndFiltersThemByKind() {
        // The first argument differs between the number search and the name search. The name,
        // saved second, is listed first.
        AppHelper.saveSearchHistory("1", "967", "771234567", "2026-01-01", "2026-01-01");
        AppHelper.saveSearchHistory("2", "967", "علي محمد", "2026-01-02", "2026-01-02");
        MyRecordsLogActivity log = Robolectric.buildActivity(MyRecordsLogActivity.class).setup().get();
        assertEquals(2, log.adapter.getItemCount());
        assertEquals("علي محمد", text(log, 0));

        // Checking a filter button updates the adapter at once, with no idle needed.
        log.binding.recordsFilter.check(R.id.records_numbers);
        assertEquals(1, log.adapter.getItemCount());
        assertEquals("771234567", text(log, 0));
        log.binding.recordsFilter.check(R.id.records_names);
        assertEquals(1, log.adapter.getItemCount());
        assertEquals("علي محمد", text(log, 0));
        log.binding.recordsFilter.check(R.id.records_all);
        assertEquals(2, log.adapter.getItemCount());
    }

    /** Clicks the button of the log's first row and starts the main screen it asks for. */
    private static MainActivity repeatFirstRow(String text) {
        MyRecordsLogActivity log = Robolectric.buildActivity(MyRecordsLogActivity.class).setup().get();
        // Idling lets the list lay out so the first row's view holder exists.
        Ui.idle();
        ResultViewHolder row = (ResultViewHolder) log.binding.recordsList.findViewHolderForAdapterPosition(0);
        assertEquals(text, row.nameText.getText().toString());
        row.menuButton.performClick();
        Intent next = shadowOf(log).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Ui.idle();
        return main;
    }

    @Test
    public void rowButtonRepeatsTheSearchOnTheMainScreen() {
        AppHelper.saveSearchHistory("2", "967", "علي محمد", "2026-01-02", "2026-01-02");
        MainActivity main = repeatFirstRow("علي محمد");
        ByNameFragment screen = (ByNameFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertEquals("علي محمد", screen.nameInput.getText().toString());
    }

    @Test
    public void numberRowIsSearchedOnTheNumberScreenWithAutoPasteOff() throws Exception {
        // The key lets the repeated search reach the rule's server; AutoPaste is turned off before
        // the main screen starts.
        Preferences.putString("Api_Enc_SecretKey", server.key());
        Preferences.putBoolean("AutoPaste", false);
        AppHelper.saveSearchHistory("1", "967", "733000201", "2026-01-02", "2026-01-02");
        MainActivity main = repeatFirstRow("733000201");
        ByNumberFragment screen = (ByNumberFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The number reaches the field after a short delay, so 150 ms of looper time pass before
        // it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("733000201", screen.numberInput.getText().toString());
        // The repeated search ends with exactly one contact in the results.
        Ui.waitFor(() -> screen.getContactsAdapter().getItemCount() == 1);
    }
}
