package N0;

import I0.n_2;

import java.util.List;

import work.constraints.ConstraintController;
import work.constraints.ConstraintListener;

/**
 * Combines the constraint controllers of some work: a(id) is true when no controller holds the
 * work back; the callback a hears the result.
 */
public final class c_2 implements ConstraintListener {
    public static final String d = n_2.B("WorkConstraintsTracker");

    public final b_2 a;
    public final ConstraintController[] controllers;
    public final Object c = new Object();

    public c_2(b_2 callback, ConstraintController... controllers) {
        this.a = callback;
        this.controllers = controllers;
        for (ConstraintController controller : controllers) {
            controller.listener = this;
        }
    }

    /** Called with lock c held. */
    public boolean a(String workSpecId) {
        for (ConstraintController controller : this.controllers) {
            Object state = controller.currentState;
            if (state != null && controller.isConditionMet(state) && controller.matchingWorkSpecIds.contains(workSpecId)) {
                n_2.s().m(d, "Work " + workSpecId + " constrained by " + controller.getClass().getSimpleName());
                return false;
            }
        }
        return true;
    }

    /** The ids are held back by a constraint. */
    public void b(List ids) {
        synchronized (this.c) {
            if (this.a != null) {
                this.a.b(ids);
            }
        }
    }
}
