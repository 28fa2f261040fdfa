package adclient;

import android.os.RemoteException;

/** Stand-in for the ad SDK's remote ad-manager interface (R8 name) of a loaded full-screen ad. */
public interface AdClient {

    void setContentCallback(ContentCallbackWrapper callback) throws RemoteException;
}
