/*
 * Checks four UI helpers on their own: a message dialog over the main activity, the snackbar
 * manager's show-and-timeout cycle, the theme toggle, and the yes/no listeners. The snackbar cycle
 * runs on the paused main looper clock. The yes/no listeners turn a button index into a Boolean
 * for a callback. The snackbar test wires the manager by hand: it sets the next record, calls
 * showNext, then calls scheduleTimeout, and records dismiss events through a callback.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.talnodex.yemenphonebook.R;
import com.talnodex.yemenphonebook.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.data.catalog.DialogStyle;
import app.ui.dialog.BooleanChoiceListener;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.ThemeToggleListener;
import app.ui.feedback.BaseSnackbar;
import app.ui.feedback.CustomSnackbar;
import app.ui.feedback.SnackbarHost;
import app.ui.feedback.SnackbarManager;
import app.ui.feedback.SnackbarRecord;
import kotlin.Unit;
import prefs.Preferences;
import testsupport.ServerRule;
import testsupport.Ui;

@RunWith(RobolectricTestRunner.class)
public class DialogHelpersTest {
    /** The app's start-up request goes to the server stand-in. */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void messageDialogShowsItsTextsAndItsCloseIconDismissesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog shown = new MessageDialog(activity, DialogStyle.Notice, "تنبيه", "نص الرسالة",
                R.drawable.ic_privacy_left, R.drawable.ic_privacy_right).show();
        Ui.idle();
        // The view ids are raw numbers; the text view checked here holds the message body passed
        // to the constructor.
        assertEquals("نص الرسالة", ((TextView) shown.findViewById(2131361857)).getText().toString());
        // Clicking the close icon alone dismisses the dialog; no dialog button is involved.
        shown.findViewById(2131361853).performClick();
        Ui.idle();
        assertFalse(shown.isShowing());
    }

    @Test
    public void snackbarManagerShowsTheNextRecordAndItsTimeoutDismissesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        SnackbarContentLayout content = (SnackbarContentLayout) LayoutInflater.from(activity)
                .inflate(com.google.android.material.R.layout.design_layout_snackbar_include, parent, false);
        CustomSnackbar snackbar = new CustomSnackbar(activity, parent, content, content);
        // Indefinite length stops the snackbar from ending on its own timer, so the only dismissal
        // seen comes from the manager's timeout.
        snackbar.setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE);
        List<Integer> events = new ArrayList<>();
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<BaseSnackbar>() {
            @Override
            public void onDismissed(BaseSnackbar bar, int event) {
                events.add(event);
            }
        });
        // The manager is a shared instance; its next record is set directly, and showNext picks
        // that record up.
        SnackbarManager manager = SnackbarManager.getInstance();
        SnackbarRecord record = new SnackbarRecord(-1, new SnackbarHost(snackbar));
        manager.nextRecord = record;
        manager.showNext();
        Ui.idle();
        assertTrue(snackbar.isShownOrQueued());
        manager.scheduleTimeout(record);
        // After 1.4 s of looper time the timeout has not fired yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertTrue(events.isEmpty());
        // Two more seconds pass it, and exactly one dismiss event, the timeout one, is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT), events);
    }

    @Test
    public void themeToggleSwitchesBetweenLightAndDark() {
        // The first click stores 1 and turns night mode off, and the second stores 2 and turns it
        // on. The view argument is passed as null.
        ThemeToggleListener toggle = new ThemeToggleListener(1);
        toggle.onClick(null);
        assertEquals(1, Preferences.getInt(0, "THEME"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        toggle.onClick(null);
        assertEquals(2, Preferences.getInt(0, "THEME"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void yesNoListenersHandTheChoiceToTheCallback() {
        List<Object> answers = new ArrayList<>();
        kotlin.jvm.functions.Function1<Object, Unit> callback = answer -> {
            answers.add(answer);
            return Unit.INSTANCE;
        };
        // Index 0 hands true to the callback and index 1 hands false; the dialog argument is
        // passed as null.
        new BooleanChoiceListener(0, callback).onClick(null, 0);
        new BooleanChoiceListener(1, callback).onClick(null, 0);
        assertEquals(List.of(true, false), answers);
    }
}
