/*
 * Tests the work-constraint controllers against a WorkConstraintsTracker. A recording callback
 * logs each "met" or "held" report with its ids, in order. A sticky battery broadcast sets the
 * state that the battery controllers read, and the Runnable::run executor delivers reports inline,
 * before the assertions run. The int given to SwitchConstraintController picks which constraint it
 * watches; the tests pair each kind with matching specs and with network or storage states.
 */
package work.constraints;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstraintControllerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds the callback reports in the order they arrive, so the assertions also check how many
     * reports there were.
     */
    private final List<String> told = new ArrayList<>();
    private final WorkConstraintsCallback callback = new WorkConstraintsCallback() {
        @Override
        public void onAllConstraintsMet(List ids) {
            told.add("met " + ids);
        }

        @Override
        public void onAllConstraintsNotMet(List ids) {
            told.add("held " + ids);
        }
    };

    /**
     * The int sets the spec's network requirement, and the booleans set the charging,
     * battery-not-low and storage-not-low requirements.
     */
    private static WorkSpec spec(String id, int network, boolean charging, boolean batteryNotLow, boolean storageNotLow) {
        return new WorkSpec(id, new WorkSpec.Constraints(network, charging, batteryNotLow, storageNotLow));
    }

    /**
     * Sent as sticky so the broadcast is still delivered to a receiver registered later. Scale 100
     * makes the level a direct percentage.
     */
    private void battery(int status, int level) {
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    @Test
    public void chargingControllerTracksMatchingSpecsAndTellsTheListener() {
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 50);
        // Runnable::run runs posted work on the calling thread, so every report is in told before
        // the next assertion.
        SwitchConstraintController charging = new SwitchConstraintController(context, Runnable::run, 0);
        // The tracker is reached only through the controller's tracker field, as the later
        // assertions show.
        new WorkConstraintsTracker(callback, charging);
        // Only w1 requires charging; w2 does not.
        charging.track(List.of(spec("w1", 1, true, false, false), spec("w2", 1, false, false, false)));
        assertEquals(List.of("w1"), charging.matchingWorkSpecIds);
        // While discharging, the single matching id is reported as held twice.
        assertEquals(List.of("held [w1]", "held [w1]"), told);

        // A second controller on the same tracker takes its stored state; with no match it is removed.
        told.clear();
        battery(BatteryManager.BATTERY_STATUS_CHARGING, 50);
        SwitchConstraintController second = new SwitchConstraintController(context, Runnable::run, 0);
        new WorkConstraintsTracker(callback, second);
        second.track(List.of(spec("w3", 1, true, false, false)));
        // The state is still FALSE even though the latest broadcast says charging.
        assertEquals(Boolean.FALSE, second.currentState);
        second.track(List.of(spec("w4", 1, false, false, false)));
        assertFalse(second.tracker.listeners.contains(second));
        // The first controller stays registered after the second one is removed.
        assertTrue(second.tracker.listeners.contains(charging));
    }

    @Test
    public void batteryNotLowMetStateReachesTheCallbackForAcceptedIds() {
        // Discharging at level 80, for a spec that requires the battery not to be low.
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 80);
        SwitchConstraintController notLow = new SwitchConstraintController(context, Runnable::run, 1);
        new WorkConstraintsTracker(callback, notLow);
        notLow.track(List.of(spec("w5", 1, false, true, false)));
        // Here the report is "met", also sent twice.
        assertEquals(List.of("met [w5]", "met [w5]"), told);
    }

    @Test
    public void eachKindMatchesItsSpecsAndJudgesItsState() {
        SwitchConstraintController connected = new SwitchConstraintController(context, Runnable::run, 2);
        SwitchConstraintController unmetered = new SwitchConstraintController(context, Runnable::run, 3);
        SwitchConstraintController storage = new SwitchConstraintController(context, Runnable::run, 4);
        NetworkMeteredController metered = new NetworkMeteredController(connected.tracker);
        NetworkNotRoamingController notRoaming = new NetworkNotRoamingController(connected.tracker);
        // Both switch controllers share one tracker, which the two network controllers are also
        // built on.
        assertSame(connected.tracker, unmetered.tracker);

        // Each kind accepts only its own network requirement value; for example, unmetered takes 6
        // but not 2.
        assertTrue(connected.matchesWorkSpec(spec("a", 2, false, false, false)));
        assertTrue(unmetered.matchesWorkSpec(spec("a", 6, false, false, false)));
        assertFalse(unmetered.matchesWorkSpec(spec("a", 2, false, false, false)));
        assertTrue(metered.matchesWorkSpec(spec("a", 5, false, false, false)));
        assertTrue(notRoaming.matchesWorkSpec(spec("a", 4, false, false, false)));
        assertTrue(storage.matchesWorkSpec(spec("a", 1, false, false, true)));

        // The two states give opposite results for every network kind below.
        NetworkState wifi = new NetworkState(true, true, false, true);
        NetworkState roamingMetered = new NetworkState(true, false, true, false);
        assertFalse(connected.isConditionMet(wifi));
        assertTrue(connected.isConditionMet(roamingMetered));
        assertFalse(unmetered.isConditionMet(wifi));
        assertTrue(unmetered.isConditionMet(roamingMetered));
        assertTrue(metered.isConditionMet(wifi));
        assertFalse(metered.isConditionMet(roamingMetered));
        assertFalse(notRoaming.isConditionMet(wifi));
        assertTrue(notRoaming.isConditionMet(roamingMetered));
        // The storage kind gives false for true and true for false.
        assertFalse(storage.isConditionMet(true));
        assertTrue(storage.isConditionMet(false));
    }
}
