/*
 * An immutable snapshot of the network that NetworkStateTracker builds, holding four flags:
 * connected, validated, metered and not roaming.
 */
package work.constraints;

/**
 * The network as the constraints see it.
 */
public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.isConnected = connected;
        this.isValidated = validated;
        this.isMetered = metered;
        this.isNotRoaming = notRoaming;
    }

    @Override
    public String toString() {
        // Prints all four flags on one bracketed line, e.g. [ Connected=true Validated=false
        // Metered=true NotRoaming=true ].
        return "[ Connected=" + this.isConnected + " Validated=" + this.isValidated + " Metered=" + this.isMetered + " NotRoaming=" + this.isNotRoaming + " ]";
    }
}
