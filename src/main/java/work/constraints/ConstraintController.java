package work.constraints;

import I0.n_2;

import R0.j_2;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps the ids of work specs that match a subclass's condition and reports state changes for them
 * to one listener.
 */
public abstract class ConstraintController {

    public final ArrayList matchingWorkSpecIds = new ArrayList();
    public final P0.d_2 tracker;

    public ConstraintListener listener;
    public Object currentState;

    public abstract boolean matchesWorkSpec(j_2 workSpec);
    public abstract boolean isConditionMet(Object state);

    public ConstraintController(P0.d_2 tracker) {
        this.tracker = tracker;
    }

    public final void track(Collection workSpecs) {
        // The id list is rebuilt on every call, so ids matched by an earlier call are dropped.
        matchingWorkSpecIds.clear();
        for (j_2 workSpec : (Collection<j_2>) workSpecs) {
            if (matchesWorkSpec(workSpec)) {
                matchingWorkSpecIds.add(workSpec.a);
            }
        }
        // With no matching specs this controller is handed to tracker.b. Otherwise it is added to
        // tracker.d under the lock tracker.c.
        if (matchingWorkSpecIds.isEmpty()) tracker.b(this);
        else {
            P0.d_2 tracker = this.tracker;
            synchronized (tracker.c) {
                if (tracker.d.add(this)) {
                    // Only the first controller added reads the initial state through tracker.a()
                    // and calls tracker.d(). Later controllers reuse the stored tracker.e.
                    if (tracker.d.size() == 1) {
                        tracker.e = tracker.a();
                        n_2.s().m(P0.d_2.f,
                                String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.e));
                        tracker.d();
                    }
                    // currentState is updated only when this controller is newly added to the set.
                    // A repeat call keeps the previous state.
                    currentState = tracker.e;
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
        // b. Otherwise only the ids accepted by its a(id) reach the callback.
        if (state == null || isConditionMet(state)) ((N0.c_2) listener).b(matchingWorkSpecIds);
        else {
            ArrayList workSpecIds = this.matchingWorkSpecIds;
            N0.c_2 constraintsListener = (N0.c_2) listener;
            Object lock = constraintsListener.c;
            synchronized (lock) {
                ArrayList filteredIds = new ArrayList();
                for (String id : (ArrayList<String>) workSpecIds) {
                    if (constraintsListener.a(id)) {
                        n_2.s().m(N0.c_2.d, "Constraints met for " + id);
                        filteredIds.add(id);
                    }
                }
                // A null callback means the filtered list is built and then discarded.
                N0.b_2 callback = constraintsListener.a;
                if (callback != null) callback.d(filteredIds);
            }
        }
    }
}
