/*
 * Checks the result rows of a by-number search: their marking, expansion, buttons, long press and
 * overflow menu. setUp stores 770000101 in the local nuisance table and starts MainActivity on the
 * by-number screen. It then searches that number against the ServerRule server until three rows
 * are listed, so every test starts from the same list. Rows are read through SearchUi.row, which
 * lays the list out first. Started intents are taken one at a time from the application shadow.
 */
package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static search.SearchUi.waitFor;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.PopupMenu;

import com.talnodex.yemenphonebook.R;
import com.talnodex.yemenphonebook.activity.MainActivity;
import com.talnodex.yemenphonebook.ui.byname.ByNameFragment;
import com.talnodex.yemenphonebook.ui.bynumber.ByNumberFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import app.contacts.ContactViewHolder;
import app.settings.PhoneEntry;
import database.AppDatabase;
import prefs.Preferences;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ResultRowsTest {
    @Rule
    public ServerRule server = new ServerRule();
    private MainActivity activity;
    private ByNumberFragment screen;

    @Before
    public void setUp() throws Exception {
        Preferences.putString("Api_Enc_SecretKey", server.key());
        ContentValues nuisance = new ContentValues();
        nuisance.put("Contact_Number", "770000101");
        // Inserted before the search, so row 1, which carries this number, shows its name in red.
        AppDatabase.getDbHelper().getWritableDatabase().insert("Contact_BlackList_Tbl", null, nuisance);
        activity = SearchUi.start();
        screen = SearchUi.screen(activity);
        screen.numberInput.setText("770000101");
        screen.searchButton.performClick();
        waitFor(() -> screen.getContactsAdapter().getItemCount() == 3);
    }

    private ContactViewHolder row(int position) {
        return SearchUi.row(screen.binding.resultsList, position);
    }

    private static Intent started() {
        // getNextStartedActivity removes the intent it returns, so successive calls read started
        // activities in start order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tapExpandsOneRowWhoseButtonsDialTextAndSaveTheFullNumber() {
        assertEquals(View.GONE, row(1).rowLayout.getVisibility());
        assertEquals(activity.getColor(R.color.red), row(1).nameText.getCurrentTextColor());
        row(1).cardView.performClick();
        SearchUi.idle();
        assertEquals(View.VISIBLE, row(1).rowLayout.getVisibility());
        // Only the tapped row expands; row 0 stays collapsed.
        assertEquals(View.GONE, row(0).rowLayout.getVisibility());

        row(1).callButton.performClick();
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Dial and SMS both use 00, then the country key, then the number: 00 + 967 + 770000101.
        assertEquals("tel:00967770000101", dial.getDataString());
        row(1).messageButton.performClick();
        assertEquals("smsto:00967770000101", started().getDataString());
        // This button starts an insert-contact intent that carries the full number and the row's
        // name.
        row(1).copyButton.performClick();
        Intent save = started();
        assertEquals(Intent.ACTION_INSERT, save.getAction());
        assertEquals("00967770000101", save.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals(row(1).nameText.getText().toString(), save.getStringExtra(ContactsContract.Intents.Insert.NAME));
    }

    @Test
    public void longPressCopiesTheName() {
        ContactViewHolder holder = row(0);
        // True means the long click was handled.
        assertTrue(holder.nameText.performLongClick());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(holder.nameText.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void rowMenuOpensContactInfoAndHandsTheNameToANewSearch() throws Exception {
        PhoneEntry entry = (PhoneEntry) screen.getContactsAdapter().contacts.get(0);
        row(0).menuButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().findItem(R.id.itemSearchOnName).isVisible());
        // On by-number results, the menu offers a search by name and hides the hand-over to the
        // number search.
        assertFalse(menu.getMenu().findItem(R.id.itemCopyKeyNumber).isVisible());
        PopupMenu.OnMenuItemClickListener listener = shadowOf(menu).getOnMenuItemClickListener();
        listener.onMenuItemClick(menu.getMenu().findItem(R.id.itemMoreInfo));
        SearchUi.idle();
        // More info adds a fragment tagged ContactInfoFragment.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ContactInfoFragment"));

        listener.onMenuItemClick(menu.getMenu().findItem(R.id.itemSearchOnName));
        ByNameFragment byName = SearchUi.screen(activity);
        // The name hand-over switches the main container to the by-name screen, which searches the
        // row's name at once.
        waitFor(() -> byName.getContactsAdapter().getItemCount() > 0);
        assertEquals(entry.name, byName.nameInput.getText().toString());
    }
}
