package app.api;

import android.os.Bundle;

import async.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashSet;

/*
 * Stand-in for the connection to the app store's module delivery service, which this program
 * cannot reach: there is no such service here, so every request sent is answered at once with
 * error_code -1 (service not found). It keeps the requests sent and the pending completion
 * sources.
 */
public final class ServiceConnection {
    public static final int ERROR_SERVICE_NOT_FOUND = -1;

    public final HashSet<TaskCompletionSource> pending = new HashSet<>();
    public final ArrayList<String> sent = new ArrayList<>();

    public synchronized void register(TaskCompletionSource source) {
        this.pending.add(source);
    }

    public synchronized void unregister(TaskCompletionSource source) {
        this.pending.remove(source);
    }

    public void send(String request, ModuleCallback callback) {
        synchronized (this) {
            this.sent.add(request);
        }
        Bundle error = new Bundle();
        error.putInt("error_code", ERROR_SERVICE_NOT_FOUND);
        callback.onError2(error);
    }
}
