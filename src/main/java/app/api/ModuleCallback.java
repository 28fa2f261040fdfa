/*
 * Answers one request to the module service through a TaskCompletionSource; on error it drops that
 * source from the client's connection and fails its task.
 */
package app.api;

import android.os.Bundle;

import async.tasks.TaskCompletionSource;

/**
 * The answer to one request to the module service; an error fails completionSource's task.
 */
public class ModuleCallback {
    public final ModuleServiceClient client;
    public final TaskCompletionSource completionSource;

    public ModuleCallback(ModuleServiceClient client, TaskCompletionSource completionSource) {
        this.client = client;
        this.completionSource = completionSource;
    }

    public void onError2(Bundle data) {
        this.client.connection.unregister(this.completionSource);
        // Bundle.getInt yields 0 when error_code is absent.
        int errorCode = data.getInt("error_code");
        ModuleServiceClient.LOG.error("onError(%d)", errorCode);
        // The session id -1 marks the failure as tied to no session.
        this.completionSource.setException(new ExtractionException("Module service error " + errorCode, -1));
    }
}
