package app.network;

/** A field read only to run this class's static initialisation before a connectivity helper call. */
public final class NetworkState {

    public static final int stable = 0;

    private NetworkState() {
    }
}
