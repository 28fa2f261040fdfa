/*
 * Reports as a Boolean whether the battery is not low, read from the sticky battery broadcast, and
 * reads it again on the battery-low and battery-okay broadcasts.
 */
package work.constraints;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Whether the battery is not low: charging, or above 15 percent.
 */
public final class BatteryNotLowTracker extends ConstraintTracker {
    public BatteryNotLowTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object readState() {
        Intent status = batteryStatus();
        if (status == null) {
            return false;
        }
        int state = status.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // The level is a fraction of the scale: level 30 of scale 200 gives 0.15. If both extras
        // are missing, -1 / -1f gives 1.0.
        float level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (float) status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Charging passes at any level. Otherwise the fraction must be strictly above 0.15f, so
        // 0.15 exactly counts as low.
        return state == BatteryManager.BATTERY_STATUS_CHARGING || level > 0.15f;
    }

    @Override
    public IntentFilter filter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        return filter;
    }
}
