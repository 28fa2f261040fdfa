package app.core;

import android.content.Context;

/**
 * The shared services of the module components: the application context.
 */
public final class CoreServices {
    public final Context context;

    public CoreServices(Context context) {
        this.context = context.getApplicationContext();
    }
}
