package async.tasks;

import app.callback.ResultCallback;

/**
 * A result listener, as the task listeners name it.
 */
public interface OnResultListener extends ResultCallback {
}
