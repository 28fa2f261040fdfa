package app.callback;

/**
 * Receives a successful task's result.
 */
public interface ResultCallback {
    void handleResult(Object result);
}
