package app.activity;

import functions.ActionCallback;

/**
 * A back-press handler. A dispatcher sets enabledChangedCallback when the callback is added, so
 * setEnabled makes it recount its enabled callbacks.
 */
public class OnBackCallback {
    public boolean enabled;
    public ActionCallback enabledChangedCallback;

    public OnBackCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (this.enabledChangedCallback != null) {
            this.enabledChangedCallback.invoke();
        }
    }
}
