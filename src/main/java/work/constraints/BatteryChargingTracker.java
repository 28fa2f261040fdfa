/*
 * Reports as a Boolean whether the device is charging, read from the sticky battery broadcast, and
 * names the power connected and disconnected broadcasts as the signals to read it again.
 */
package work.constraints;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Whether the device is charging.
 */
public final class BatteryChargingTracker extends ConstraintTracker {
    public BatteryChargingTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object readState() {
        Intent status = batteryStatus();
        // With no battery broadcast yet, the state counts as not charging.
        if (status == null) {
            return false;
        }
        int state = status.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A battery reported full counts as charging, as well as one that is charging.
        return state == BatteryManager.BATTERY_STATUS_CHARGING || state == BatteryManager.BATTERY_STATUS_FULL;
    }

    @Override
    public IntentFilter filter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        return filter;
    }
}
