package navigation;

/**
 * A destination, known by its id.
 */
public final class NavEntry {
    public final int id;

    public NavEntry(int id) {
        this.id = id;
    }
}
