package app.api;

import app.core.CoreServices;

/**
 * What judges kept modules against the installed app: the module storage, the app's version and
 * the core services.
 */
public final class UpdateChecker {
    public final ModuleStorage storage;
    public final AppVersionCache versionCache;
    public final CoreServices coreServices;

    public UpdateChecker(ModuleStorage storage, AppVersionCache versionCache, CoreServices coreServices) {
        this.storage = storage;
        this.versionCache = versionCache;
        this.coreServices = coreServices;
    }
}
