package fragments;

import android.view.View;

import java.util.ArrayList;

/**
 * Visibility of the views in a fragment transition.
 */
public final class TransitionHelper {
    private TransitionHelper() {
    }

    public static void restoreViews(int visibility, ArrayList views) {
        for (Object view : views) {
            ((View) view).setVisibility(visibility);
        }
    }
}
