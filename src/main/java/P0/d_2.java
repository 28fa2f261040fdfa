package P0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import I0.n_2;

import java.util.LinkedHashSet;

/**
 * Follows one device state (e) for the listeners in d, all under lock c: a() reads the state now,
 * d() starts following its broadcasts, b(listener) removes a listener and stops with the last.
 */
public abstract class d_2 {
    public static final String f = n_2.B("ConstraintTracker");

    public final Context g;
    public final U0.a_2 h;
    public final Object c = new Object();
    public final LinkedHashSet d = new LinkedHashSet();
    public Object e;
    private BroadcastReceiver receiver;

    protected d_2(Context context, U0.a_2 taskExecutor) {
        this.g = context.getApplicationContext();
        this.h = taskExecutor;
    }

    public abstract Object a();

    /** The broadcasts that tell of a change of the state. */
    public abstract IntentFilter filter();

    public void d() {
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                synchronized (d_2.this.c) {
                    d_2.this.e = a();
                }
            }
        };
        this.g.registerReceiver(this.receiver, filter());
    }

    public void b(Object listener) {
        synchronized (this.c) {
            if (this.d.remove(listener) && this.d.isEmpty() && this.receiver != null) {
                this.g.unregisterReceiver(this.receiver);
                this.receiver = null;
            }
        }
    }

    /** The battery's last sticky broadcast, or null before the first. */
    protected final Intent batteryStatus() {
        return this.g.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
