package app.db;

/** A field read only to run this class's static initialisation before a database helper call. */
public final class DbConstants {

    public static final int stable = 0;

    private DbConstants() {
    }
}
