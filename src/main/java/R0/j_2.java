package R0;

/**
 * A unit of work: its id a and its constraints j.
 */
public final class j_2 {
    public final String a;
    public final Constraints j;

    public j_2(String id, Constraints constraints) {
        this.a = id;
        this.j = constraints;
    }

    /**
     * What the work needs: a the network type (1 none, 2 connected, 3 unmetered, 4 not roaming,
     * 5 metered, 6 temporarily unmetered), b charging, d battery not low, e storage not low.
     */
    public static final class Constraints {
        public final int a;
        public final boolean b;
        public final boolean d;
        public final boolean e;

        public Constraints(int networkType, boolean requiresCharging, boolean requiresBatteryNotLow, boolean requiresStorageNotLow) {
            this.a = networkType;
            this.b = requiresCharging;
            this.d = requiresBatteryNotLow;
            this.e = requiresStorageNotLow;
        }
    }
}
