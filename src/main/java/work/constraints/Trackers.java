/*
 * Holds one tracker of each device state for the process. All four are created together on the
 * first getInstance call and handed out again on later calls.
 */
package work.constraints;

import android.content.Context;

/**
 * The device-state trackers, one set per process.
 */
public final class Trackers {
    /**
     * The lazily created process-wide set, guarded by getInstance's class lock.
     */
    private static Trackers instance;

    public final BatteryChargingTracker batteryChargingTracker;
    public final BatteryNotLowTracker batteryNotLowTracker;
    public final NetworkStateTracker networkStateTracker;
    public final StorageNotLowTracker storageNotLowTracker;

    private Trackers(Context context, TaskExecutor taskExecutor) {
        this.batteryChargingTracker = new BatteryChargingTracker(context, taskExecutor);
        this.batteryNotLowTracker = new BatteryNotLowTracker(context, taskExecutor);
        this.networkStateTracker = new NetworkStateTracker(context, taskExecutor);
        this.storageNotLowTracker = new StorageNotLowTracker(context, taskExecutor);
    }

    /**
     * Being synchronized keeps two first callers from building two sets. Later arguments are
     * ignored, so the first context and executor stay in use.
     */
    public static synchronized Trackers getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new Trackers(context, taskExecutor);
        }
        return instance;
    }
}
