package app.api;

import android.content.Context;

import java.io.File;

/**
 * The folder that unpacked modules are kept in.
 */
public final class ModuleStorage {
    public final File root;

    public ModuleStorage(Context context) {
        this.root = new File(context.getFilesDir(), "assetpacks");
    }
}
