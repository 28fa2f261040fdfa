/*
 * Walks the app screen by screen, at most five. Each pass builds the activity from the intent the
 * previous screen started and lets 2.5 s of looper time run so delayed navigation fires. It then
 * prints the screen, clicks the accept button when the screen has one, and takes the next started
 * intent. The walk stops early when a screen starts nothing.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnodex.yemenphonebook.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ServerRule;

/**
 * The README's start command: runs the app under Robolectric from the manifest's launcher activity against the
 * directory server's replacement on 127.0.0.1, and prints each screen it reaches (activity and visible texts),
 * accepting the privacy policy on the way, through to the main screen. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void run() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity matching the launcher intent in this package is taken; if there were
        // none, get(0) would throw here.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // setClassName turns the same intent into an explicit one, which the first pass of the
        // loop builds from.
        Intent next = launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // The cap of five keeps a chain of screens that keep starting one another from looping
        // forever.
        for (int screen = 0; next != null && screen < 5; screen++) {
            Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            // 2.5 s covers the splash screen's 2 s delay before it starts the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            print(activity);
            View accept = activity.findViewById(R.id.policy_accept);
            if (accept != null) {
                System.out.println("  (accepting the privacy policy)");
                accept.performClick();
            }
            // Null ends the loop; after an accept click this is the screen that the button
            // started.
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view is skipped along with all its children, since isShown also checks the
        // ancestors.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and contents are printed.
        // Newlines are flattened so each text stays on one output line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
