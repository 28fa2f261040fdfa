package app.ui.dialog;

/** A field read only to run this class's static initialisation before a dialog helper call. */
public final class DialogHelper {

    public static final int stable = 0;

    private DialogHelper() {
    }
}
