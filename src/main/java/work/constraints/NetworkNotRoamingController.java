package work.constraints;

import android.os.Build;

/**
 * Applies only to work specs whose required network type is 4.
 */
public final class NetworkNotRoamingController extends ConstraintController {

    public static final String tag;

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 4;
    }

    @Override
    public final boolean isConditionMet(Object state) {
        NetworkState value = (NetworkState) state;
        boolean result = true;
        // On API 24 and higher, the result is false only when it is both connected and not roaming.
        if (Build.VERSION.SDK_INT >= 24) {
            if (value.isConnected && value.isNotRoaming) result = false;
        }
        else {
            WorkLogger logger = WorkLogger.get();
            Throwable[] throwables = new Throwable[0];
            logger.debug(tag, "Not-roaming network constraint is not supported before API 24, only checking for connected state.", throwables);
            // Below API 24 the roaming part of the check is skipped, and the result depends on
            // isConnected alone.
            result = !value.isConnected;
        }
        return result;
    }

    static {
        String tagWithPrefix = WorkLogger.tagWithPrefix("NetworkNotRoamingCtrlr");
        tag = tagWithPrefix;
    }

    public NetworkNotRoamingController(ConstraintTracker tracker) {
        super(tracker);
    }
}
