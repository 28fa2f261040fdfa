/*
 * Callback for the Exception of a failed task; ListenerDispatcher accepts it in its mode 1
 * constructor.
 */
package async.tasks;

public interface OnFailureListener {
    void onFailure(Exception exc);
}
