package app.api;

import android.content.Context;

import app.logging.Logger;

import async.tasks.TaskCompletionSource;

import core.Task;

/**
 * The client of the module delivery service: it tells the service of finished modules and failed
 * sessions over connection.
 */
public final class ModuleServiceClient implements ApiCallback {
    public static final Logger LOG = new Logger("AssetPackServiceImpl");

    public final Context context;
    public final ServiceConfig config;
    public final UpdateChecker updateChecker;
    public final ServiceConnection connection = new ServiceConnection();

    public ModuleServiceClient(Context context, ServiceConfig config, UpdateChecker updateChecker) {
        this.context = context;
        this.config = config;
        this.updateChecker = updateChecker;
    }

    /** Tells the service that the module of this session is unpacked; an error is retried while retriesLeft is above 0. */
    public Task notifyModuleCompleted(int sessionId, int retriesLeft, String moduleName) {
        TaskCompletionSource source = new TaskCompletionSource();
        this.connection.register(source);
        LOG.debug("notifyModuleCompleted(%s, %d)", moduleName, sessionId);
        this.connection.send("notifyModuleCompleted " + sessionId + " " + moduleName,
                new PhoneBookScreen(this, source, sessionId, moduleName, retriesLeft));
        return source.task;
    }

    @Override
    public void onStatus(int sessionId) {
        TaskCompletionSource source = new TaskCompletionSource();
        this.connection.register(source);
        LOG.debug("notifySessionFailed(%d)", sessionId);
        this.connection.send("notifySessionFailed " + sessionId, new ModuleCallback(this, source));
    }
}
