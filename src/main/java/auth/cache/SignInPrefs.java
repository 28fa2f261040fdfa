/*
 * Lazily created single instance, built under instanceLock from the application context, that
 * reads strings from the private preferences file "com.google.android.gms.signin". Each read takes
 * the instance's own lock, and a missing key yields null.
 */
package auth.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {

    public static SignInPrefs instance;
    public static final ReentrantLock instanceLock = new ReentrantLock();

    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    /**
     * Every call needs a non-null context, but only the first call's context is used. Later calls
     * return the stored instance.
     */
    public static SignInPrefs getInstance(Context context) {
        Objects.requireNonNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                instance = new SignInPrefs(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    public SignInPrefs(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public final String getString(String key) {
        lock.lock();
        try {
            return prefs.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
