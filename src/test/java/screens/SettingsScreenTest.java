/*
 * Tests the settings activity, whose class is SettingFragment: the two switches, the theme choice
 * dialog and the language choice dialog. The switches are checked together with the preferences
 * they write, and the language choice restarts the main screen. Each dialog test clicks a button,
 * then choose picks an item from the latest dialog's list. The default night mode is static
 * AppCompat state that outlives a test, so resetTheme puts it back to following the system after
 * each one.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.talnodex.yemenphonebook.activity.MainActivity;
import com.talnodex.yemenphonebook.ui.settings.SettingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import common.AppHelper;
import database.AppDatabase;
import prefs.Preferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    @After
    public void resetTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static SettingFragment open() {
        return Robolectric.buildActivity(SettingFragment.class).setup().get();
    }

    /** Picks an item of the choice dialog the button opened. */
    private static void choose(int index) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item is clicked through the list view with no row view, so the dialog's item
        // listener gets the index as both position and id.
        dialog.getListView().performItemClick(null, index, index);
    }

    @Test
    public void switchesShowAndStoreTheirSettingsAndTheLogFollowsRecordLog() {
        Preferences.putBoolean("AutoPaste", false);
        SettingFragment settings = open();
        assertFalse(settings.binding.autoPasteSwitch.isChecked());
        // Record logging starts on with nothing stored, while AutoPaste was set off just before
        // opening.
        assertTrue(settings.binding.recordLogSwitch.isChecked());

        settings.binding.autoPasteSwitch.performClick();
        settings.binding.recordLogSwitch.performClick();
        assertTrue(Preferences.getBoolean("AutoPaste", false));
        assertFalse(Preferences.getBoolean("RecordLog", true));

        AppHelper.saveSearchHistory("1", "967", "771234567", "2026-01-01", "2026-01-01");
        // With RecordLog now false, saving a search writes no row to the search records table.
        assertEquals(0, DatabaseUtils.queryNumEntries(AppDatabase.getDbHelper().getReadableDatabase(), "Search_Records_Tbl"));
    }

    @Test
    public void themeChoiceIsStoredAppliedAndShown() {
        SettingFragment settings = open();
        // The resource ids are raw numbers; the button shows the label of the stored theme.
        assertEquals(settings.getString(2132017304), settings.binding.themeButton.getText().toString());
        settings.binding.themeButton.performClick();
        // Item 2 stores theme 2 and turns night mode on, and item 1 below turns it off. The button
        // label changes along with the mode.
        choose(2);
        assertEquals(2, Preferences.getInt(-1, "THEME"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(settings.getString(2132017201), settings.binding.themeButton.getText().toString());

        settings.binding.themeButton.performClick();
        choose(1);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(settings.getString(2132017232), settings.binding.themeButton.getText().toString());
    }

    @Test
    public void languageChoiceRestartsTheMainScreenInThatLanguage() {
        SettingFragment settings = open();
        assertEquals(settings.getString(2132017168), settings.binding.languageButton.getText().toString());
        settings.binding.languageButton.performClick();
        // Item 1 stores "en". The screen then finishes and starts the main screen as a new task
        // that clears the old one, with exactly those two flags.
        choose(1);
        assertEquals("en", Preferences.getString("AppLanguge", "ar"));
        assertTrue(settings.isFinishing());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Both the restarted main screen and a freshly opened settings screen come up in English,
        // and the language button names it.
        assertEquals("en", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("en", open().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("English", open().binding.languageButton.getText().toString());
    }

    @Test
    public void choosingTheStoredLanguageAgainKeepsTheScreen() {
        SettingFragment settings = open();
        settings.binding.languageButton.performClick();
        // Item 0 is the language already stored, "ar" by default, so the screen neither finishes
        // nor changes locale.
        choose(0);
        assertFalse(settings.isFinishing());
        assertEquals("ar", settings.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
