package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioGroup;

import com.talnodex.yemenphonebook.R;
import com.talnodex.yemenphonebook.activity.MainActivity;
import com.talnodex.yemenphonebook.activity.MyRecordsLogActivity;
import com.talnodex.yemenphonebook.ui.byname.ByNameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.contacts.ResultViewHolder;
import app.settings.ContactInfo;
import common.AppHelper;
import prefs.Preferences;

@RunWith(RobolectricTestRunner.class)
public class RecordsLogTest {

    private static String text(MyRecordsLogActivity log, int row) {
        return ((ContactInfo) log.adapter.filteredItems.get(row)).countryCode;
    }

    @Test
    public void logListsTheSavedSearchesNewestFirstAndFiltersThemByKind() {
        AppHelper.saveSearchHistory("1", "967", "771234567", "2026-01-01", "2026-01-01");
        AppHelper.saveSearchHistory("2", "967", "علي محمد", "2026-01-02", "2026-01-02");
        MyRecordsLogActivity log = Robolectric.buildActivity(MyRecordsLogActivity.class).setup().get();
        assertEquals(2, log.adapter.getItemCount());
        assertEquals("علي محمد", text(log, 0));

        ((RadioGroup) log.binding.i).check(R.id.records_numbers);
        assertEquals(1, log.adapter.getItemCount());
        assertEquals("771234567", text(log, 0));
        ((RadioGroup) log.binding.i).check(R.id.records_names);
        assertEquals(1, log.adapter.getItemCount());
        assertEquals("علي محمد", text(log, 0));
        ((RadioGroup) log.binding.i).check(R.id.records_all);
        assertEquals(2, log.adapter.getItemCount());
    }

    @Test
    public void rowButtonRepeatsTheSearchOnTheMainScreen() {
        AppHelper.saveSearchHistory("2", "967", "علي محمد", "2026-01-02", "2026-01-02");
        MyRecordsLogActivity log = Robolectric.buildActivity(MyRecordsLogActivity.class).setup().get();
        StartPathTest.idle();
        ResultViewHolder row = (ResultViewHolder) log.binding.recordsList.findViewHolderForAdapterPosition(0);
        assertEquals("علي محمد", row.nameText.getText().toString());
        row.menuButton.performClick();
        assertTrue(Preferences.getBoolean("Auto_Search_For_Name", false));
        assertEquals("علي محمد", Preferences.getString("Auto_Paste_Search_Name", ""));

        Intent next = shadowOf(log).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StartPathTest.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof ByNameFragment);
    }
}
