package app.ui.feedback;

/** What SnackbarManager queues for one bar: the bar it shows and dismisses. */
public final class SnackbarHost {
    public final BaseSnackbar snackbar;

    public SnackbarHost(BaseSnackbar snackbar) {
        this.snackbar = snackbar;
    }
}
