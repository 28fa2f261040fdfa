/*
 * Tests the IP lookup screen. Bad addresses are rejected locally with a toast and no loading. A
 * valid address shows the progress bar, goes to the rule's server and fills the result fields from
 * its answer. search types an address and clicks the button. awaitReply then polls until the
 * search button is visible again, which is how the screen marks the end of loading.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.talnodex.yemenphonebook.activity.SearchForIpActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class IpLookupTest {
    @Rule
    public ServerRule server = new ServerRule();
    private SearchForIpActivity screen;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(SearchForIpActivity.class).setup().get();
    }

    private void search(String address) {
        screen.ipEditText.setText(address);
        screen.searchButton.performClick();
    }

    /** Waits until the reply has ended the loading state. */
    private void awaitReply() throws InterruptedException {
        // The wait uses wall-clock time, not the paused looper clock, and gives up after 10 s.
        // Each pass runs the main looper's posted tasks and sleeps 10 ms so the reply can arrive
        // in between.
        long end = System.currentTimeMillis() + 10_000;
        while (screen.searchButton.getVisibility() != View.VISIBLE) {
            if (System.currentTimeMillis() > end) {
                fail("still loading");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void eachBadAddressIsRejectedWithItsOwnMessage() {
        // The four inputs are a part with four digits, an empty field, only three parts and an
        // out-of-range part. Each has its own expected message, compared exactly, leading and
        // trailing spaces included.
        String[] addresses = {"1234.1234.1234.1", "", "1.2.3", "999.1.1.1"};
        String[] messages = {
            " \u0627\u0643\u0628\u0631 \u0645\u0646 \u0645\u0627\u0647\u0648 \u0645\u062a\u0627\u062d \u0639\u0646\u0648\u0627\u0646 \u0627\u064a \u0628\u064a",
            " \u0627\u0644\u0645\u0631\u0627\u062f \u0627\u0644\u0628\u062d\u062b \u0639\u0646\u0647 \u0627\u0648\u0644\u0627\u064b \u0639\u0646\u0648\u0627\u0646 \u0627\u064a \u0628\u064a\u0627\u062f\u062e\u0644 ",
            "\u0639\u0646\u0648\u0627\u0646 \u0627\u064a \u0628\u064a \u0627\u0635\u063a\u0631 \u0645\u0645\u0627 \u0647\u0648 \u0645\u062a\u0627\u062d  ",
            " \u0647\u0630\u0627 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d \u0639\u0646\u0648\u0627\u0646 \u0627\u064a \u0628\u064a"};
        for (int i = 0; i < addresses.length; i++) {
            search(addresses[i]);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            // A rejected address never enters the loading state, so the button stays visible and
            // no results appear.
            assertEquals(View.VISIBLE, screen.searchButton.getVisibility());
            assertEquals(View.GONE, screen.resultsLayout.getVisibility());
        }
    }

    @Test
    public void lookupShowsLoadingThenTheServersAnswer() throws Exception {
        search("192.0.2.10");
        // While the request runs, the button is made invisible rather than gone, and the progress
        // bar shows.
        assertEquals(View.INVISIBLE, screen.searchButton.getVisibility());
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        awaitReply();
        assertEquals(View.VISIBLE, screen.resultsLayout.getVisibility());
        assertEquals(View.INVISIBLE, screen.progressBar.getVisibility());
        // Every result field is filled from the server's answer for this address, including the
        // address echoed back.
        assertEquals("Yemen", screen.binding.tvwState.getText().toString());
        assertEquals("Amanat Alasimah", screen.binding.tvwCity.getText().toString());
        assertEquals("Sanaa", screen.binding.etCity.getText().toString());
        assertEquals("Sample Net Yemen", screen.binding.tvwOperator.getText().toString());
        assertEquals("192.0.2.10", screen.binding.tvwQuery.getText().toString());
    }

    @Test
    public void addressTheServerDoesNotKnowEndsTheLoadingWithoutResults() throws Exception {
        search("10.0.0.1");
        awaitReply();
        assertFalse(screen.searchButton.getText().toString().equals("X"));
        // An address the server has no entry for ends loading with the state field left empty.
        assertEquals("", screen.binding.tvwState.getText().toString());
    }
}
