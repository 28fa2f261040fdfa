package work.constraints;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps the ids of work specs that match a subclass's condition and reports state changes for them
 * to one listener.
 */
public abstract class ConstraintController {

    public final ArrayList matchingWorkSpecIds = new ArrayList();
    public final ConstraintTracker tracker;

    public ConstraintListener listener;
    public Object currentState;

    public abstract boolean matchesWorkSpec(WorkSpec workSpec);
    public abstract boolean isConditionMet(Object state);

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public final void track(Collection workSpecs) {
        // The id list is rebuilt on every call, so ids matched by an earlier call are dropped.
        matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : (Collection<WorkSpec>) workSpecs) {
            if (matchesWorkSpec(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        // With no matching specs this controller is handed to tracker.removeListener. Otherwise it
        // is added to tracker.listeners under the lock tracker.lock.
        if (matchingWorkSpecIds.isEmpty()) tracker.removeListener(this);
        else {
            ConstraintTracker tracker = this.tracker;
            synchronized (tracker.lock) {
                if (tracker.listeners.add(this)) {
                    // Only the first controller added reads the initial state through
                    // tracker.readState() and calls tracker.startTracking(). Later controllers
                    // reuse the stored tracker.currentState.
                    if (tracker.listeners.size() == 1) {
                        tracker.currentState = tracker.readState();
                        WorkLogger.get().debug(ConstraintTracker.TAG,
                                String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.currentState));
                        tracker.startTracking();
                    }
                    // currentState is updated only when this controller is newly added to the set.
                    // A repeat call keeps the previous state.
                    currentState = tracker.currentState;
                    notifyListener(listener, currentState);
                }
            }
        }
        // A newly added controller notifies the listener twice with the same state, once inside
        // the lock and once here.
        notifyListener(listener, currentState);
    }

    public final void notifyListener(ConstraintListener listener, Object state) {
        // Nothing is reported while no spec matches or while no listener is set.
        if (matchingWorkSpecIds.isEmpty() || listener == null) return;
        // A null state, or a true isConditionMet result, sends every matching id to the listener's
        // onConstraintNotMet. Otherwise only the ids accepted by its areAllConstraintsMet(id) reach
        // the callback.
        if (state == null || isConditionMet(state)) ((WorkConstraintsTracker) listener).onConstraintNotMet(matchingWorkSpecIds);
        else {
            ArrayList workSpecIds = this.matchingWorkSpecIds;
            WorkConstraintsTracker constraintsListener = (WorkConstraintsTracker) listener;
            Object lock = constraintsListener.lock;
            synchronized (lock) {
                ArrayList filteredIds = new ArrayList();
                for (String id : (ArrayList<String>) workSpecIds) {
                    if (constraintsListener.areAllConstraintsMet(id)) {
                        WorkLogger.get().debug(WorkConstraintsTracker.TAG, "Constraints met for " + id);
                        filteredIds.add(id);
                    }
                }
                // A null callback means the filtered list is built and then discarded.
                WorkConstraintsCallback callback = constraintsListener.callback;
                if (callback != null) callback.onAllConstraintsMet(filteredIds);
            }
        }
    }
}
