package work.constraints;

import R0.j_2;

import android.content.Context;
import android.os.Build;

/**
 * One controller class serves several constraint kinds. The kind passed in picks both the tracker
 * and every check below.
 */
public final class SwitchConstraintController extends ConstraintController {

    public final int constraintKind;

    public SwitchConstraintController(Context context, U0.a_2 trackerSettings, int kind) {
        super(createTracker(context, trackerSettings, kind));
        this.constraintKind = kind;
    }

    // Picks the tracker that belongs to the given constraint kind.
    private static P0.d_2 createTracker(Context context, U0.a_2 trackerSettings, int kind) {
        switch (kind) {
            // Kinds 2 and 3 share tracker d. Any kind outside 1 to 4 falls through to tracker b.
            case 1: return (P0.b_2) P0.h_2.s(context, trackerSettings).c;
            case 2: return (P0.f_2) P0.h_2.s(context, trackerSettings).d;
            case 3: return (P0.f_2) P0.h_2.s(context, trackerSettings).d;
            case 4: return (P0.g_2) P0.h_2.s(context, trackerSettings).e;
            default: return (P0.a_2) P0.h_2.s(context, trackerSettings).b;
        }
    }

    @Override
    public final boolean matchesWorkSpec(j_2 workSpec) {
        // Kind 0 reads j.b and kind 1 reads j.d. Kinds 2 and 3 compare j.a, and any other kind
        // reads j.e.
        switch (constraintKind) {
            case 0: return workSpec.j.b;
            case 1: return workSpec.j.d;
            case 2: return workSpec.j.a == 2;
            case 3: {
                boolean unmetered = workSpec.j.a == 3;
                // From API 30 up, a j.a value of 6 also matches kind 3.
                if (Build.VERSION.SDK_INT >= 30 && workSpec.j.a == 6) {
                    unmetered = true;
                }
                return unmetered;
            }
            default: return workSpec.j.e;
        }
    }

    @Override
    public final boolean isConditionMet(Object value) {
        switch (constraintKind) {
            case 0: return invert((Boolean) value);
            case 1: return invert((Boolean) value);
            case 2: return isNetworkReady((N0.a_2) value);
            case 3: return isNetworkReady((N0.a_2) value);
            default: return invert((Boolean) value);
        }
    }

    /**
     * Returns true when the state fails the check for this kind. For example, kind 2 on API 26 or
     * higher with a true and b false returns true. Below API 26 only a is checked.
     */
    public final boolean isNetworkReady(N0.a_2 value) {
        boolean valueIsWrong = false;
        switch (constraintKind) {
            case 2:
                if (Build.VERSION.SDK_INT >= 26) {
                    if (value.a && value.b) valueIsWrong = false;
                    else valueIsWrong = true;
                }
                else valueIsWrong = !value.a;
                break;
            default:
                // Every kind except 2 fails when a is false or c is true.
                if (!value.a || value.c) valueIsWrong = true;
        }
        return valueIsWrong;
    }

    /**
     * Every branch negates the value, so a true state yields false. A null value throws when it is
     * unboxed.
     */
    public final boolean invert(Boolean value) {
        switch (constraintKind) {
            case 0: return !value;
            case 1: return !value;
            default: return !value;
        }
    }
}
