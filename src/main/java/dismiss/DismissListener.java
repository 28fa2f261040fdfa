package dismiss;

/**
 * Told when something was dismissed, by what event, and whether it was delivered later.
 */
public interface DismissListener {
    void onDismiss(Object source, Object event, boolean delayed);
}
