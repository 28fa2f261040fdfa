package collections;

import app.activity.OnBackCallback;

import java.util.ArrayList;

/**
 * Back callbacks in the order they were added.
 */
public final class CallbackStack extends ArrayList<OnBackCallback> {
    public int count() {
        return size();
    }
}
