package com.google.android.gms.internal.ads;

import android.app.Activity;

import app.api.ApiHelper;
import app.data.catalog.SocialApp;
import app.settings.PrefsCounter;

/** Counter, store-page and coroutine-result helpers shared by several screens. */
public final class pw {

    private pw() {
    }

    /** Adds one to the stored counter named by key. */
    public static void a(String key) {
        PrefsCounter.incrementCounter(key);
    }

    /** Opens the app's store page (to rate it or to get the newer version). */
    public static void b(Activity activity) {
        ApiHelper.openLink(activity, SocialApp.GooglePlay, activity.getPackageName());
    }

    /** Opens the app's store page to rate it; the caller then remembers Rate_App. */
    public static void d(Activity activity) {
        ApiHelper.openLink(activity, SocialApp.GooglePlay, activity.getPackageName());
    }

    /** Throws the failure a coroutine was resumed with; any other result passes. */
    public static void G(Object result) {
        if (result instanceof Throwable) {
            throw pw.<RuntimeException>sneaky((Throwable) result);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
