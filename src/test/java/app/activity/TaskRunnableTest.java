/*
 * Robolectric tests of TaskRunnable, whose int kind chooses the action run on its argument, and of
 * a few helpers the kinds drive. Each test builds real Android objects, runs one kind directly and
 * checks its effect on menus, recreation, the keyboard, visibility, end icons, layout, dismiss
 * listeners, restored state or the process lifecycle.
 */
package app.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.textfield.TextInputLayout;

import dismiss.DismissRequest;

import endicon.SearchPopup;

import fragments.FullyDrawnOwner;
import fragments.SearchFragment;
import fragments.ViewStateOwner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * The Robolectric application, used for views that need no activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * An activity whose options menu holds one "search" item, used for the toolbar refresh and
     * recreation checks.
     */
    public static class MenuActivity extends Activity {
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            menu.add("search");
            return true;
        }
    }

    @Test
    public void activityKindsReportDrawnAndRefreshTheToolbar() {
        // setup() takes the activity to resumed before FullyDrawnAction reports it fully drawn.
        FullyDrawnOwner owner = Robolectric.buildActivity(FullyDrawnOwner.class).setup().get();
        new FullyDrawnAction(owner).invoke();
        assertTrue(owner.getFullyDrawnReporter().isFullyDrawnReported());

        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Toolbar needs an AppCompat theme, so the activity context is wrapped in one.
        Toolbar toolbar = new Toolbar(new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat));
        toolbar.getMenu().add("stale");
        // Kind 2 rebuilds the toolbar menu from the activity's options menu, so "stale" is gone
        // and only "search" remains.
        new TaskRunnable(2, new ToolbarRefresher(activity, toolbar)).run();
        assertEquals(1, toolbar.getMenu().size());
        assertEquals("search", toolbar.getMenu().getItem(0).getTitle().toString());
    }

    @Test
    public void recreateKindRecreatesUnlessFinishing() {
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity first = controller.get();
        // Kind 4 recreates the activity. Recreation happens on the main looper, hence the idle
        // before the controller holds a new instance.
        new TaskRunnable(4, first).run();
        shadowOf(Looper.getMainLooper()).idle();
        MenuActivity second = controller.get();
        assertNotSame(first, second);
        // Once finishing, kind 4 leaves the activity alone, so the controller keeps the same
        // instance.
        second.finish();
        new TaskRunnable(4, second).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(second, controller.get());
    }

    @Test
    public void delayedRunnableRunsOnce() {
        List<String> runs = new ArrayList<>();
        DelayedRunnable delayed = new DelayedRunnable();
        delayed.execute(() -> runs.add("drawn"));
        shadowOf(Looper.getMainLooper()).idle();
        // Kind 1 runs the stored runnable once and clears the field, leaving nothing for a later
        // run.
        new TaskRunnable(1, delayed).run();
        assertEquals(List.of("drawn"), runs);
        assertNull(delayed.runnable);
    }

    @Test
    public void viewKindsShowKeyboardHideViewsAndShowTheClearIcon() {
        EditText edit = new EditText(context);
        // Kind 5 shows the soft keyboard for the field.
        new TaskRunnable(5, edit).run();
        assertTrue(shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());

        ArrayList<View> views = new ArrayList<>(List.of(new View(context), new View(context)));
        // Kind 6 hides views of the list, and the test checks that the second one is INVISIBLE.
        new TaskRunnable(6, views).run();
        assertEquals(View.INVISIBLE, views.get(1).getVisibility());

        TextInputLayout layout = new TextInputLayout(new ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents));
        // The end icon starts custom and hidden, so showing it is what kind 13 must do.
        layout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        layout.setEndIconVisible(false);
        new TaskRunnable(13, new SearchPopup(layout)).run();
        assertTrue(layout.isEndIconVisible());

        EditText field = new EditText(context);
        layout.addView(field);
        // Measuring and laying out clear the pending layout request, so the assertion after kind
        // 15 sees a new request.
        field.measure(0, 0);
        field.layout(0, 0, 10, 10);
        new TaskRunnable(15, layout).run();
        assertTrue(field.isLayoutRequested());

        List<Object> dismissed = new ArrayList<>();
        // Kind 11 calls the listener with source, event and true. A null listener is skipped
        // without error, so one entry is recorded.
        new TaskRunnable(11, new DismissRequest((source, event, delayed) -> dismissed.add(source + " " + event + " " + delayed), "sheet", "swipe")).run();
        new TaskRunnable(11, new DismissRequest(null, "sheet", "swipe")).run();
        assertEquals(List.of("sheet swipe true"), dismissed);
    }

    @Test
    public void savedViewStateIsRestoredOnce() {
        ViewStateOwner previous = new ViewStateOwner();
        // Restoring with nothing first puts the registry in the restored state before a provider
        // is added and the state is saved.
        previous.savedStateRegistry.performRestore(null);
        previous.getSavedStateRegistry().registerSavedStateProvider("query", () -> {
            Bundle state = new Bundle();
            state.putString("text", "777");
            return state;
        });
        Bundle saved = new Bundle();
        previous.savedStateRegistry.performSave(saved);

        SearchFragment fragment = new SearchFragment();
        fragment.pendingState = saved;
        // Kind 7 hands pendingState to the fragment manager's registry and clears it, so the "777"
        // query can be consumed once.
        new TaskRunnable(7, fragment).run();
        assertNull(fragment.pendingState);
        assertEquals("777", fragment.fragmentManager.getSavedStateRegistry().consumeRestoredStateForKey("query").getString("text"));
    }

    @Test
    public void processLifecyclePausesThenStopsWhenNothingIsResumedOrStarted() {
        ProcessLifecycleOwner process = new ProcessLifecycleOwner();
        process.registry.setCurrentState(Lifecycle.State.RESUMED);
        process.pauseSent = false;
        process.stopSent = false;
        // With one activity started and none resumed, kind 8 moves the process from RESUMED to
        // STARTED and sends only the pause.
        process.startedCounter = 1;
        new TaskRunnable(8, process).run();
        assertEquals(Lifecycle.State.STARTED, process.registry.getCurrentState());
        assertTrue(process.pauseSent);
        assertFalse(process.stopSent);
        // With no activity started either, the next run drops to CREATED and sends the stop.
        process.startedCounter = 0;
        new TaskRunnable(8, process).run();
        assertEquals(Lifecycle.State.CREATED, process.registry.getCurrentState());
        assertTrue(process.stopSent);
    }
}
