package app.api;

import android.content.Context;
import android.content.pm.PackageManager;

import app.logging.Logger;

/**
 * Cache class to store the version of the application
 */
public final class AppVersionCache {

    public static final Logger LOG = new Logger("PackageStateCache");

    /**
     * -1 means "not read yet". A failed lookup leaves it at -1, so the next call queries
     * PackageManager again.
     */
    public int cachedVersionCode = -1;

    public final Context context;

    public AppVersionCache(Context context) {
        this.context = context;
    }

    /**
     * Retrieves the version number of the current application apk (read via PackageManager)
     * and caches it once it was read.
     *
     * @return The version number of the current application apk, or -1 if it could not be retrieved
     */
    public final synchronized int getVersionCode() {
        // The method is synchronized, so once one caller has stored the version, later callers
        // return it without another lookup.
        if (cachedVersionCode != -1) {
            return cachedVersionCode;
        }
        try {
            final String pkgName = context.getPackageName();
            cachedVersionCode = context.getPackageManager().getPackageInfo(pkgName, 0).versionCode;
            return cachedVersionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LOG.error("The current version of the app could not be retrieved");
            return cachedVersionCode;
        }
    }

}
