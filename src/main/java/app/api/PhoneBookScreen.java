/*
 * Handles an error reply to a module-completion notification by unregistering the completion
 * source from the owner's connection, logging the error code, and calling notifyModuleCompleted
 * again with one fewer retry while any remain.
 */
package app.api;

import android.os.Bundle;

import async.tasks.TaskCompletionSource;

/**
 * Callback that, on error, retries notifying that a module completed while retries are left.
 */
public final class PhoneBookScreen extends ModuleCallback {

    public final ModuleServiceClient owner;
    public final int requestId;
    public final String sessionId;
    public final int retriesLeft;

    public PhoneBookScreen(ModuleServiceClient owner, TaskCompletionSource listener, int requestId, String sessionId, int retriesLeft) {
        super(owner, listener);
        this.owner = owner;
        this.requestId = requestId;
        this.sessionId = sessionId;
        this.retriesLeft = retriesLeft;
    }

    @Override
    public final void onError2(Bundle data) {
        owner.connection.unregister(completionSource);
        int errorCode = data.getInt("error_code");
        ModuleServiceClient.LOG.error("onError(%d), retrying notifyModuleCompleted...", errorCode);
        // A chain started with retriesLeft 2 makes at most two further calls, passing 1 and then
        // 0; a callback holding 0 only logs.
        if (retriesLeft > 0) {
            owner.notifyModuleCompleted(requestId, retriesLeft - 1, sessionId);
        }
    }
}
