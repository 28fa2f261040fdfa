/*
 * Robolectric tests of back handling. They check how OnBackPressedDispatcher gives a press to the
 * newest enabled callback and runs its fallback when none is enabled. They check that it keeps one
 * platform callback on an OnBackInvokedDispatcher only while a callback is enabled, and how
 * BackEventCompat copies a BackEvent.
 */
package app.activity;

import static org.junit.Assert.*;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import fragments.BackEntry;
import fragments.FragmentBackHandler;

import java.util.ArrayList;
import java.util.List;

import navigation.NavEntry;
import navigation.NavigationHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackDispatcherTest {
    /**
     * Counts runs of the fallback lambda each test passes to the dispatcher.
     */
    private int fallbacks;
    /**
     * Counts destination-change notices from hosts built by navigation().
     */
    private int destinationChanges;

    /** Records what the window's dispatcher would hold. */
    private static final class Invoker implements OnBackInvokedDispatcher {
        /**
         * Keeps callbacks in registration order and ignores priority, so tests can count and fetch
         * them.
         */
        final List<OnBackInvokedCallback> registered = new ArrayList<>();

        @Override
        public void registerOnBackInvokedCallback(int priority, OnBackInvokedCallback callback) {
            registered.add(callback);
        }

        @Override
        public void unregisterOnBackInvokedCallback(OnBackInvokedCallback callback) {
            registered.remove(callback);
        }
    }

    /**
     * Builds a host with one NavEntry per id, in order, so navigation(1, 2) leaves 2 as current.
     * It adds a listener that bumps destinationChanges.
     */
    private NavigationHost navigation(int... ids) {
        NavigationHost host = new NavigationHost();
        for (int id : ids) {
            host.backStack.add(new NavEntry(id));
        }
        host.destinationListeners.add(() -> destinationChanges++);
        return host;
    }

    @Test
    public void newestEnabledCallbackGetsThePressElseTheFallbackRuns() {
        OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(() -> fallbacks++);
        NavigationHost nav = navigation(1, 2);
        BackEntry navEntry = new BackEntry(true, 1, nav);
        dispatcher.addCallback(navEntry);
        FragmentBackHandler fragments = new FragmentBackHandler(dispatcher);
        fragments.pendingActions.add(() -> fragments.backStack.add("detail"));
        // With "detail" on its stack, running the pending actions enables the fragment callback,
        // which was added after navEntry.
        fragments.executePendingActions(false);
        assertTrue(fragments.backCallback.enabled);

        // The newer fragment callback takes the press and pops "detail". With its stack empty it
        // disables itself, and the nav stack keeps both entries.
        dispatcher.onBackPressed();
        assertTrue(fragments.backStack.isEmpty());
        assertFalse(fragments.backCallback.enabled);
        assertEquals(2, nav.backStack.size());

        // A pending action that empties the stack sends the press on to the dispatcher.
        fragments.backStack.add("list");
        fragments.executePendingActions(false);
        fragments.pendingActions.add(fragments.backStack::clear);
        // Here navEntry pops id 2, so id 1 becomes current and one destination change is counted.
        dispatcher.onBackPressed();
        assertEquals(1, nav.backStack.size());
        assertEquals(1, nav.getCurrentDestination().id);
        assertEquals(1, destinationChanges);

        // The first press pops id 1. The second still goes to the enabled navEntry with an empty
        // stack, so neither counter moves.
        dispatcher.onBackPressed();
        dispatcher.onBackPressed();
        assertTrue(nav.backStack.isEmpty());
        assertEquals(2, destinationChanges);
        assertEquals(0, fallbacks);

        // Only with no enabled callback left does a press reach the fallback.
        navEntry.setEnabled(false);
        dispatcher.onBackPressed();
        assertEquals(1, fallbacks);
    }

    @Test
    public void platformCallbackIsRegisteredExactlyWhileOneIsEnabled() {
        OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(() -> fallbacks++);
        Invoker invoker = new Invoker();
        // A callback enabled before the invoker is set still gets one platform registration once
        // the invoker arrives.
        BackEntry first = new BackEntry(true, 1, navigation(1));
        dispatcher.addCallback(first);
        dispatcher.setOnBackInvokedDispatcher(invoker);
        assertEquals(1, invoker.registered.size());
        BackEntry second = new BackEntry(false, 1, navigation(5, 6));
        dispatcher.addCallback(second);
        second.setEnabled(true);
        first.setEnabled(false);
        // Handing the enabled state from first to second keeps exactly one registration, not two.
        assertEquals(1, invoker.registered.size());

        // The API 34 callback tracks the gesture and hands the press to the newest enabled callback.
        OnBackAnimationCallback platform = (OnBackAnimationCallback) invoker.registered.get(0);
        // onBackStarted marks the newest enabled callback, second, as in progress, and cancelling
        // clears the mark.
        platform.onBackStarted(new BackEvent(1f, 2f, 0f, BackEvent.EDGE_LEFT));
        assertSame(second, dispatcher.inProgressCallback);
        platform.onBackCancelled();
        assertNull(dispatcher.inProgressCallback);
        // Invoking pops second's host from two entries to one.
        platform.onBackInvoked();
        assertEquals(1, ((NavigationHost) second.owner).backStack.size());

        // Disabling the last enabled callback unregisters the platform callback. Calling the kept
        // reference anyway reaches the fallback.
        second.setEnabled(false);
        assertTrue(invoker.registered.isEmpty());
        platform.onBackInvoked();
        assertEquals(1, fallbacks);
    }

    @Test
    public void backEventCompatCopiesTheEvent() {
        // EDGE_RIGHT prints as swipeEdge=1, and the touch and progress floats are copied as given.
        BackEventCompat copy = new BackEventCompat(new BackEvent(3f, 4f, 0.25f, BackEvent.EDGE_RIGHT));
        assertEquals("BackEventCompat{touchX=3.0, touchY=4.0, progress=0.25, swipeEdge=1}", copy.toString());
    }
}
