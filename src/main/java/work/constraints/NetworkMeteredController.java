package work.constraints;

import I0.n_2;

import R0.j_2;

import android.os.Build;

/**
 * Applies only to work specs whose j.a is 5.
 */
public final class NetworkMeteredController extends ConstraintController {

    public static final String tag;

    @Override
    public final boolean matchesWorkSpec(j_2 workSpec) {
        return workSpec.j.a == 5;
    }

    @Override
    public final boolean isConditionMet(Object state) {
        N0.a_2 value = (N0.a_2) state;
        boolean result = true;
        // On API 26 and higher, the result is false only when both a and c are set. For example, a
        // true and c false gives true.
        if (Build.VERSION.SDK_INT >= 26) {
            if (value.a && value.c) result = false;
        }
        else {
            n_2 logger = n_2.s();
            Throwable[] throwables = new Throwable[0];
            logger.m(tag, "Metered network constraint is not supported before API 26, only checking for connected state.", throwables);
            // Below API 26 the metered part of the check is skipped, and the result depends on a
            // alone.
            result = !value.a;
        }
        return result;
    }

    static {
        String tagWithPrefix = n_2.B("NetworkMeteredCtrlr");
        tag = tagWithPrefix;
    }

    public NetworkMeteredController(P0.d_2 tracker) {
        super(tracker);
    }
}
