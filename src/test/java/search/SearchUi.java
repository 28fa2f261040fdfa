/*
 * Helpers shared by the search tests. They start MainActivity, read the fragment in its main
 * container, return a laid-out result row, and find text that is really visible in a dialog or the
 * activity's window. start and screen drain the main looper through idle(), inherited from Ui, so
 * posted work has run before the activity or fragment is returned.
 */
package search;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnodex.yemenphonebook.R;
import com.talnodex.yemenphonebook.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.ContactViewHolder;

import testsupport.Ui;

/** Helpers of the search tests: the host screen, the main looper, shown texts. */
final class SearchUi extends Ui {
    private SearchUi() {
    }

    static MainActivity start() {
        // setup() creates, starts, resumes and shows the activity; idling afterwards runs what
        // start-up posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T screen(MainActivity activity) {
        idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** The result row at that position, once the list is laid out. */
    static ContactViewHolder row(RecyclerView list, int position) {
        // An exact width of 480 px and an unbounded height let the list lay out its rows without a
        // screen-height limit. findViewHolderForAdapterPosition still returns null where no holder
        // is laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return (ContactViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** Whether the latest dialog shows the text. */
    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as not showing, even if it once showed the text.
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    static boolean screenShows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(View view, String text) {
        // isShown requires the view and every ancestor to be visible and attached; the text
        // matches as a substring.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Searches the children depth-first, and the first match ends the search.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
