package async.tasks;

import core.Task;

/**
 * Told once when a task completes.
 */
public interface OnCompleteListener {
    void onComplete(Task task);
}
