package app.api;

import android.content.Context;

import java.io.File;

/**
 * Finds the local-testing folder: when the app's external files hold "local_testing", modules
 * come from there instead of the store's service.
 */
public final class ServiceDetector {
    private ServiceDetector() {
    }

    public static Object detect(Context context) {
        File external = context.getExternalFilesDir(null);
        if (external == null) {
            return null;
        }
        File folder = new File(external, "local_testing");
        return folder.isDirectory() ? folder : null;
    }
}
