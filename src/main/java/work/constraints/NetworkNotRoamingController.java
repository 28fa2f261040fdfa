package work.constraints;

import I0.n_2;

import R0.j_2;

import android.os.Build;

/**
 * Applies only to work specs whose j.a is 4.
 */
public final class NetworkNotRoamingController extends ConstraintController {

    public static final String tag;

    @Override
    public final boolean matchesWorkSpec(j_2 workSpec) {
        return workSpec.j.a == 4;
    }

    @Override
    public final boolean isConditionMet(Object state) {
        N0.a_2 value = (N0.a_2) state;
        boolean result = true;
        // On API 24 and higher, the result is false only when both a and d are set.
        if (Build.VERSION.SDK_INT >= 24) {
            if (value.a && value.d) result = false;
        }
        else {
            n_2 logger = n_2.s();
            Throwable[] throwables = new Throwable[0];
            logger.m(tag, "Not-roaming network constraint is not supported before API 24, only checking for connected state.", throwables);
            // Below API 24 the roaming part of the check is skipped, and the result depends on a
            // alone.
            result = !value.a;
        }
        return result;
    }

    static {
        String tagWithPrefix = n_2.B("NetworkNotRoamingCtrlr");
        tag = tagWithPrefix;
    }

    public NetworkNotRoamingController(P0.d_2 tracker) {
        super(tracker);
    }
}
