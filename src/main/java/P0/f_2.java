package P0;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import N0.a_2;

/**
 * The state of the active network.
 */
public final class f_2 extends d_2 {
    public f_2(Context context, U0.a_2 taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object a() {
        ConnectivityManager manager = (ConnectivityManager) this.g.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        boolean validated = false;
        if (Build.VERSION.SDK_INT >= 23) {
            Network network = manager.getActiveNetwork();
            NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
            validated = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        return new a_2(connected, validated, manager.isActiveNetworkMetered(), info != null && !info.isRoaming());
    }

    @Override
    public IntentFilter filter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }
}
