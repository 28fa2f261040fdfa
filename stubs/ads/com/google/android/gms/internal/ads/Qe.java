package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the ad SDK's internal client logger (R8 name). */
public final class Qe {

    private static final String TAG = "Ads";

    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void h(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void i(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
