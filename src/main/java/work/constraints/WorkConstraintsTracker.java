package work.constraints;

import java.util.List;

/**
 * Combines the constraint controllers of some work: areAllConstraintsMet(id) is true when no
 * controller holds the work back; the callback hears the result.
 */
public final class WorkConstraintsTracker implements ConstraintListener {
    public static final String TAG = WorkLogger.tagWithPrefix("WorkConstraintsTracker");

    public final WorkConstraintsCallback callback;
    public final ConstraintController[] controllers;
    public final Object lock = new Object();

    public WorkConstraintsTracker(WorkConstraintsCallback callback, ConstraintController... controllers) {
        this.callback = callback;
        this.controllers = controllers;
        for (ConstraintController controller : controllers) {
            controller.listener = this;
        }
    }

    /** Called with lock held. */
    public boolean areAllConstraintsMet(String workSpecId) {
        for (ConstraintController controller : this.controllers) {
            Object state = controller.currentState;
            if (state != null && controller.isConditionMet(state) && controller.matchingWorkSpecIds.contains(workSpecId)) {
                WorkLogger.get().debug(TAG, "Work " + workSpecId + " constrained by " + controller.getClass().getSimpleName());
                return false;
            }
        }
        return true;
    }

    /** The ids are held back by a constraint. */
    public void onConstraintNotMet(List ids) {
        synchronized (this.lock) {
            if (this.callback != null) {
                this.callback.onAllConstraintsNotMet(ids);
            }
        }
    }
}
