package async.tasks;

import core.Task;

/**
 * Callback for a finished Task; ListenerDispatcher accepts it in its mode 0 constructor.
 */
public interface OnSuccessListener {
    void onSuccess(Task task);
}
