package work.constraints;

import android.content.Context;
import android.os.Build;

/**
 * One controller class serves several constraint kinds. The kind passed in picks both the tracker
 * and every check below.
 */
public final class SwitchConstraintController extends ConstraintController {

    public final int constraintKind;

    public SwitchConstraintController(Context context, TaskExecutor trackerSettings, int kind) {
        super(createTracker(context, trackerSettings, kind));
        this.constraintKind = kind;
    }

    // Picks the tracker that belongs to the given constraint kind.
    private static ConstraintTracker createTracker(Context context, TaskExecutor trackerSettings, int kind) {
        switch (kind) {
            // Kinds 2 and 3 share the network tracker. Any kind outside 1 to 4 falls through to the
            // charging tracker.
            case 1: return Trackers.getInstance(context, trackerSettings).batteryNotLowTracker;
            case 2: return Trackers.getInstance(context, trackerSettings).networkStateTracker;
            case 3: return Trackers.getInstance(context, trackerSettings).networkStateTracker;
            case 4: return Trackers.getInstance(context, trackerSettings).storageNotLowTracker;
            default: return Trackers.getInstance(context, trackerSettings).batteryChargingTracker;
        }
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        // Kind 0 reads requiresCharging and kind 1 requiresBatteryNotLow. Kinds 2 and 3 compare
        // requiredNetworkType, and any other kind reads requiresStorageNotLow.
        switch (constraintKind) {
            case 0: return workSpec.constraints.requiresCharging;
            case 1: return workSpec.constraints.requiresBatteryNotLow;
            case 2: return workSpec.constraints.requiredNetworkType == 2;
            case 3: {
                boolean unmetered = workSpec.constraints.requiredNetworkType == 3;
                // From API 30 up, a requiredNetworkType of 6 also matches kind 3.
                if (Build.VERSION.SDK_INT >= 30 && workSpec.constraints.requiredNetworkType == 6) {
                    unmetered = true;
                }
                return unmetered;
            }
            default: return workSpec.constraints.requiresStorageNotLow;
        }
    }

    @Override
    public final boolean isConditionMet(Object value) {
        switch (constraintKind) {
            case 0: return invert((Boolean) value);
            case 1: return invert((Boolean) value);
            case 2: return isNetworkReady((NetworkState) value);
            case 3: return isNetworkReady((NetworkState) value);
            default: return invert((Boolean) value);
        }
    }

    /**
     * Returns true when the state fails the check for this kind. For example, kind 2 on API 26 or
     * higher, connected but not validated, returns true. Below API 26 only isConnected is checked.
     */
    public final boolean isNetworkReady(NetworkState value) {
        boolean valueIsWrong = false;
        switch (constraintKind) {
            case 2:
                if (Build.VERSION.SDK_INT >= 26) {
                    if (value.isConnected && value.isValidated) valueIsWrong = false;
                    else valueIsWrong = true;
                }
                else valueIsWrong = !value.isConnected;
                break;
            default:
                // Every kind except 2 fails when it is not connected or is metered.
                if (!value.isConnected || value.isMetered) valueIsWrong = true;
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
