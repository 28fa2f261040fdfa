package app.api;

/**
 * Told of a chunk or slice: its id, its offset or length, and its name.
 */
public interface TaskReceiver {
    void accept(int id, long value, String name);
}
