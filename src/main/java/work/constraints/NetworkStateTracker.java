/*
 * Builds a new NetworkState from ConnectivityManager on each read and names the
 * connectivity-change broadcast as the signal to read it again.
 */
package work.constraints;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * The state of the active network.
 */
public final class NetworkStateTracker extends ConstraintTracker {
    public NetworkStateTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object readState() {
        ConnectivityManager manager = (ConnectivityManager) this.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, connected is false.
        boolean connected = info != null && info.isConnected();
        boolean validated = false;
        // getActiveNetwork exists only from API 23, so on older devices validated stays false.
        if (Build.VERSION.SDK_INT >= 23) {
            Network network = manager.getActiveNetwork();
            // A null network or null capabilities both leave validated false, with no exception.
            NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
            validated = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // Metered comes straight from the manager. With no active network, isNotRoaming is false
        // as well as isConnected.
        return new NetworkState(connected, validated, manager.isActiveNetworkMetered(), info != null && !info.isRoaming());
    }

    @Override
    public IntentFilter filter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }
}
