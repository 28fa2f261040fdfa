/*
 * Follows the start path and the main screen's navigation. splash runs the splash activity for 2 s
 * of looper time and returns the class it started. The policy tests call splash before and after
 * acting, so the second call shows the effect of the stored OkToPolicy value. The two main-screen
 * tests open the main activity and drive its drawer, toolbar and extra menu, reading each started
 * screen through nextScreen.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Ui.idle;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.talnodex.yemenphonebook.R;
import com.talnodex.yemenphonebook.activity.MainActivity;
import com.talnodex.yemenphonebook.activity.MyRecordsLogActivity;
import com.talnodex.yemenphonebook.activity.PrivacyPolicyActivity;
import com.talnodex.yemenphonebook.activity.SearchForIpActivity;
import com.talnodex.yemenphonebook.activity.SplachScreenActivity;
import com.talnodex.yemenphonebook.ui.More.MoreFragment;
import com.talnodex.yemenphonebook.ui.byname.ByNameFragment;
import com.talnodex.yemenphonebook.ui.bynumber.ByNumberFragment;
import com.talnodex.yemenphonebook.ui.settings.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import anim.AnimationPresets;
import prefs.Preferences;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    static String nextScreen(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees only the next
        // unread start, or null when there is none.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Runs the splash screen for its 2 s and returns the screen it opened. */
    private static String splash() {
        SplachScreenActivity splash = Robolectric.buildActivity(SplachScreenActivity.class).setup().get();
        assertEquals("1.2.1", ((TextView) splash.binding.versionText).getText().toString());
        // Nothing is started before the 2 s delay runs out; the version label is checked first.
        assertNull(nextScreen(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return nextScreen(splash);
    }

    @Test
    public void firstRunAsksForThePolicyAndAcceptingItLeadsToMainFromThenOn() {
        // Without OkToPolicy stored, the splash leads to the policy screen.
        assertEquals(PrivacyPolicyActivity.class.getName(), splash());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        policy.findViewById(R.id.policy_accept).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(policy));
        assertTrue(policy.isFinishing());
        assertTrue(Preferences.getBoolean("OkToPolicy", false));
        // Once the policy is accepted, a new splash goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), splash());
    }

    @Test
    public void decliningThePolicyClosesWithoutRememberingIt() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        policy.findViewById(R.id.policy_decline).performClick();
        assertTrue(policy.isFinishing());
        assertNull(nextScreen(policy));
        assertFalse(Preferences.getBoolean("OkToPolicy", false));
        // Declining stores nothing, so the next start still asks for the policy.
        assertEquals(PrivacyPolicyActivity.class.getName(), splash());
    }

    private static Fragment shown(MainActivity main) {
        // Idling runs pending fragment transactions before the container is read.
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void mainScreenHostsTheSearchScreensAndLeadsToTheOthers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof ByNumberFragment);

        // A one-element array holds the latest drawer state, since the anonymous listener can only
        // capture effectively final locals.
        int[] drawerState = {DrawerLayout.STATE_IDLE};
        ((DrawerLayout) main.binding.drawerLayout).addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState[0] = newState;
            }
        });
        main.Nav_App_Logo.performClick();
        // The drawer starts sliding open (it would settle on the next frames drawn).
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState[0]);

        NavigationView drawer = main.findViewById(R.id.main_nav_view);
        // Drawer items are fired through the menu directly. A screen item swaps the fragment in
        // the main container and sets the toolbar title. The IP lookup item starts its own
        // activity instead.
        drawer.getMenu().performIdentifierAction(R.id.nav_search2, 0);
        assertTrue(shown(main) instanceof ByNameFragment);
        assertEquals(main.getString(R.string.nav_by_name), ((TextView) main.Toolbar_App_Name).getText().toString());
        drawer.getMenu().performIdentifierAction(R.id.nav_more, 0);
        assertTrue(shown(main) instanceof MoreFragment);

        drawer.getMenu().performIdentifierAction(R.id.nav_ip_lookup, 0);
        assertEquals(SearchForIpActivity.class.getName(), nextScreen(main));

        main.Toolbar_App_Name.performClick();
        // Clicking the title and clicking the icon each start a shared animation preset on that
        // view.
        assertSame(AnimationPresets.titleAnimation, main.Toolbar_App_Name.getAnimation());
        main.getToolbarIcon().performClick();
        assertSame(AnimationPresets.iconAnimation, main.getToolbarIcon().getAnimation());
        main.findViewById(R.id.main_version).performClick();
        // Clicking the version label shows a toast with the version text.
        assertEquals("\u0627\u0644\u0627\u0635\u062f\u0627\u0631 1.2.1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void additionalMenuLeadsToSettingsTheSearchLogAndTheDialogs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.Nav_Additional_Menu.performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();

        // Two menu ids are raw numbers. Each of these items, and the share item, starts something
        // that is read in turn from the started queue.
        menu.performIdentifierAction(2131361862, 0);
        assertEquals(SettingFragment.class.getName(), nextScreen(main));
        menu.performIdentifierAction(2131362039, 0);
        assertEquals(MyRecordsLogActivity.class.getName(), nextScreen(main));
        menu.performIdentifierAction(R.id.menu_share_app, 0);
        // Sharing goes through a chooser intent rather than a named screen.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());

        menu.performIdentifierAction(R.id.menu_about_app, 0);
        idle();
        // The about item shows a fragment tagged "fragment_AboutApp" instead of starting a screen.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("fragment_AboutApp"));

        menu.performIdentifierAction(R.id.menu_privacy, 0);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // The privacy item shows a notice dialog whose positive button starts a viewing intent.
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }
}
