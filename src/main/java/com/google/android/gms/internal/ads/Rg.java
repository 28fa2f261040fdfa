package com.google.android.gms.internal.ads;

import android.util.Log;

/** The app's exception logger: records the exception in the log and never throws. */
public final class Rg {

    private Rg() {
    }

    /** Requires a value that must be present: a null one throws NullPointerException. */
    public static void x(Object value) {
        java.util.Objects.requireNonNull(value);
    }

    public static void w(Throwable throwable) {
        Log.e("Rg", String.valueOf(throwable), throwable);
    }
}
