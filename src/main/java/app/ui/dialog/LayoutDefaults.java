/*
 * Holds only the constant defaultValue, which is 0.
 */
package app.ui.dialog;

public abstract class LayoutDefaults {
    public static final int defaultValue = 0;
}
