package app.security;

import org.conscrypt.Conscrypt;

/**
 * Whether Conscrypt can serve as the TLS provider: its classes are present, its native library
 * loads, and its version is recent enough.
 */
public final class FeatureFlags {
    public static final boolean conscryptEnabled = detect();

    private FeatureFlags() {
    }

    private static boolean detect() {
        try {
            Class.forName("org.conscrypt.Conscrypt$Version", false, FeatureFlags.class.getClassLoader());
            return Conscrypt.isAvailable() && ConscryptSupport.isSupported();
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
