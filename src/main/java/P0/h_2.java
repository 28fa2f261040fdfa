package P0;

import android.content.Context;

/**
 * The device-state trackers, one set per process: b charging, c battery not low, d network,
 * e storage not low.
 */
public final class h_2 {
    private static h_2 instance;

    public final a_2 b;
    public final b_2 c;
    public final f_2 d;
    public final g_2 e;

    private h_2(Context context, U0.a_2 taskExecutor) {
        this.b = new a_2(context, taskExecutor);
        this.c = new b_2(context, taskExecutor);
        this.d = new f_2(context, taskExecutor);
        this.e = new g_2(context, taskExecutor);
    }

    public static synchronized h_2 s(Context context, U0.a_2 taskExecutor) {
        if (instance == null) {
            instance = new h_2(context, taskExecutor);
        }
        return instance;
    }
}
