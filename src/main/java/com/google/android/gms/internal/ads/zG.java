package com.google.android.gms.internal.ads;

import common.AppHelper;

/** The app's short message: a toast on the application context. */
public final class zG {

    private zG() {
    }

    /** Requires a value a provider built: null throws NullPointerException. */
    public static void J(Object provided) {
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static void a(String message) {
        AppHelper.showMessage(message);
    }
}
