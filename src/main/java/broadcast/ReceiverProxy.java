package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.receiver.ManagedReceiver;

/**
 * The platform receiver registered for a ManagedReceiver; it hands each broadcast to its owner.
 */
public final class ReceiverProxy extends BroadcastReceiver {
    public final ManagedReceiver owner;
    public final int kind;

    public ReceiverProxy(ManagedReceiver owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.owner.onReceive(intent);
    }
}
