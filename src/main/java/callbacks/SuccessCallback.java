package callbacks;

import async.tasks.ResultListener;

/**
 * Receives a successful task's result.
 */
public interface SuccessCallback extends ResultListener {
}
