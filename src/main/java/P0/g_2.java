package P0;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Whether the device's storage is not low.
 */
public final class g_2 extends d_2 {
    public g_2(Context context, U0.a_2 taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object a() {
        Intent last = this.g.registerReceiver(null, filter());
        return last == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(last.getAction());
    }

    @Override
    public IntentFilter filter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }
}
