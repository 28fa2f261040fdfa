package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.security.GeneralSecurityException;

import app.crypto.AesCipher;
import prefs.Preferences;

/** Request encoding and the Android notification of a server message. */
public final class HashUtils {

    private static final String CHANNEL_ID = "server_notifications";
    private static int nextId = 1;

    private HashUtils() {
    }

    /** Encrypts a request body with the current key (pref Api_Enc_SecretKey, default "000"). */
    public static String encode(String data) throws GeneralSecurityException {
        return new AesCipher(String.valueOf(Preferences.getString("Api_Enc_SecretKey", "000"))).encrypt(data);
    }

    /** Reports a failure of background work that nobody else handles. */
    public static void handleException(app.context.DefaultContext context, Throwable exception) {
        android.util.Log.e("HashUtils", "Uncaught exception in " + context, exception);
    }

    /** Logs a task queue event at FINE, e.g. "Q1 starting: ping". */
    public static void log(java.util.logging.Logger logger, app.task.NamedTask task, app.task.TaskQueue queue, String message) {
        logger.fine(queue.name + " " + message + ": " + task.name);
    }

    /** A duration in nanoseconds as whole µs, ms or s. */
    public static String formatDuration(long nanos) {
        if (Math.abs(nanos) < 1_000_000L) {
            return (nanos / 1_000L) + " µs";
        }
        if (Math.abs(nanos) < 1_000_000_000L) {
            return (nanos / 1_000_000L) + " ms";
        }
        return (nanos / 1_000_000_000L) + " s";
    }

    public static void showNotification(Context context, String title, String body) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "الاشعارات", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true);
        manager.notify(nextId++, builder.build());
    }
}
