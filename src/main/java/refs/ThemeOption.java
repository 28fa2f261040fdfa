package refs;

/**
 * Mutable int box shared by the More screen's slideshow ticks and its lifecycle observer.
 */
public final class ThemeOption {
    public int index;
}
