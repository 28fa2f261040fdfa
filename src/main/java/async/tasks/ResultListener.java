package async.tasks;

/**
 * A result listener, as the listener dispatcher names it.
 */
public interface ResultListener extends OnResultListener {
}
