package dismiss;

/**
 * A dismiss to report to listener one frame later.
 */
public final class DismissRequest {
    public final DismissListener listener;
    public final Object source;
    public final Object event;

    public DismissRequest(DismissListener listener, Object source, Object event) {
        this.listener = listener;
        this.source = source;
        this.event = event;
    }
}
