package work.constraints;

import android.os.Build;

/**
 * Applies only to work specs whose required network type is 5.
 */
public final class NetworkMeteredController extends ConstraintController {

    public static final String tag;

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 5;
    }

    @Override
    public final boolean isConditionMet(Object state) {
        NetworkState value = (NetworkState) state;
        boolean result = true;
        // On API 26 and higher, the result is false only when it is both connected and metered. For
        // example, connected and not metered gives true.
        if (Build.VERSION.SDK_INT >= 26) {
            if (value.isConnected && value.isMetered) result = false;
        }
        else {
            WorkLogger logger = WorkLogger.get();
            Throwable[] throwables = new Throwable[0];
            logger.debug(tag, "Metered network constraint is not supported before API 26, only checking for connected state.", throwables);
            // Below API 26 the metered part of the check is skipped, and the result depends on
            // isConnected alone.
            result = !value.isConnected;
        }
        return result;
    }

    static {
        String tagWithPrefix = WorkLogger.tagWithPrefix("NetworkMeteredCtrlr");
        tag = tagWithPrefix;
    }

    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
    }
}
