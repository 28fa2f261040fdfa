package app.internal;

/** Holder of the THEME value picked in the settings theme dialog. */
public final class ThemeOption {
    public int value;
}
