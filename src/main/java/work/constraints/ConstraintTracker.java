package work.constraints;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.LinkedHashSet;

/**
 * Follows one device state (currentState) for its listeners, all under lock: readState() reads
 * the state now, startTracking() starts following its broadcasts, removeListener(listener)
 * removes a listener and stops with the last.
 */
public abstract class ConstraintTracker {
    public static final String TAG = WorkLogger.tagWithPrefix("ConstraintTracker");

    public final Context appContext;
    public final TaskExecutor taskExecutor;
    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet();
    public Object currentState;
    private BroadcastReceiver receiver;

    protected ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public abstract Object readState();

    /** The broadcasts that tell of a change of the state. */
    public abstract IntentFilter filter();

    public void startTracking() {
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                synchronized (ConstraintTracker.this.lock) {
                    ConstraintTracker.this.currentState = readState();
                }
            }
        };
        this.appContext.registerReceiver(this.receiver, filter());
    }

    public void removeListener(Object listener) {
        synchronized (this.lock) {
            if (this.listeners.remove(listener) && this.listeners.isEmpty() && this.receiver != null) {
                this.appContext.unregisterReceiver(this.receiver);
                this.receiver = null;
            }
        }
    }

    /** The battery's last sticky broadcast, or null before the first. */
    protected final Intent batteryStatus() {
        return this.appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
