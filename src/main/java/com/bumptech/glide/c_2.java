package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

/** View-binding lookup: finds a view with the id below the root (the root itself excluded). */
public final class c_2 {

    private c_2() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T i(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int index = 0; index < group.getChildCount(); index++) {
            View found = group.getChildAt(index).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
