package app.ui.feedback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * The app's bottom bar base, on Material's. Its handler shows (what 0) or dismisses (what 1, event
 * in arg1) the bar in obj, on the main thread.
 */
public abstract class BaseSnackbar extends BaseTransientBottomBar<BaseSnackbar> {
    public static final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        BaseSnackbar snackbar = (BaseSnackbar) message.obj;
        if (message.what == 0) {
            snackbar.show();
        } else {
            snackbar.dismiss(message.arg1);
        }
        return true;
    });

    protected BaseSnackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentCallback) {
        super(context, parent, content, contentCallback);
    }

    /** Dismisses the bar, telling its callbacks why (1 action, 2 timeout, ...). */
    public void dismiss(int event) {
        dispatchDismiss(event);
    }
}
