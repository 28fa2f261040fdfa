package startup;

import android.os.Handler;
import android.os.Looper;

import app.handlers.UploadSettingsCoroutine;
import unit.UnitValue;

/** The start-up work of each app start: the initialization request, sent once. */
public final class Startup {

    private Startup() {
    }

    /** Queues the request on the main thread, so it goes out once the start has finished. */
    public static void init() {
        new Handler(Looper.getMainLooper()).post(
                () -> new UploadSettingsCoroutine(null).invoke(UnitValue.INSTANCE, null));
    }
}
