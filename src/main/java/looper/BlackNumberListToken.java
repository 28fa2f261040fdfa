package looper;

import android.os.Handler;

/**
 * Holds the Handler that work is posted to.
 */
public final class BlackNumberListToken {
    public final Object handler;

    public BlackNumberListToken(Handler handler) {
        this.handler = handler;
    }
}
