/*
 * Checks the Conscrypt provider's version and reads a feature flag.
 */
package app.security;

import org.conscrypt.Conscrypt;

public abstract class ConscryptSupport {

    /**
     * True when Conscrypt 2.1.0 or newer is available.
     */
    public static boolean isSupported() {
        Conscrypt.Version version = Conscrypt.version();
        if (version == null) {
            return false;
        }
        // Compares field by field: 3.0.0 passes on major, 2.0.5 fails on minor, and 2.1.x passes
        // when patch is at least 0.
        if (version.major() != 2) {
            return version.major() > 2;
        }
        if (version.minor() != 1) {
            return version.minor() > 1;
        }
        return version.patch() >= 0;
    }

    public static boolean isFeatureEnabled() {
        return FeatureFlags.conscryptEnabled;
    }
}
