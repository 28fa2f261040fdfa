/*
 * Reports as a Boolean whether storage is not low, from the last sticky storage broadcast, and
 * names the storage-low and storage-ok broadcasts as the triggers.
 */
package work.constraints;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Whether the device's storage is not low.
 */
public final class StorageNotLowTracker extends ConstraintTracker {
    public StorageNotLowTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object readState() {
        // A null receiver only returns the last matching sticky broadcast. If there is none,
        // storage counts as not low, and only a last action of storage-low gives false.
        Intent last = this.appContext.registerReceiver(null, filter());
        return last == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(last.getAction());
    }

    @Override
    public IntentFilter filter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }
}
