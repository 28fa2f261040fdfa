/*
 * Dialog button handler that passes a fixed Boolean to a callback, chosen by mode. Modes 0 and 2
 * pass true, while mode 1 and any other mode pass false. The clicked button index is ignored, so
 * the mode alone decides the value.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import checks.ArgChecks;
import kotlin.jvm.functions.Function1;

public final class BooleanChoiceListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Function1 callback;

    public BooleanChoiceListener(int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                // Each branch checks the callback for null, under the label $statebtn, before
                // invoking it.
                ArgChecks.checkNotNull("$statebtn", this.callback);
                callback.invoke(Boolean.TRUE);
                return;
            case 1:
                ArgChecks.checkNotNull("$statebtn", this.callback);
                callback.invoke(Boolean.FALSE);
                return;
            case 2:
                ArgChecks.checkNotNull("$statebtn", this.callback);
                callback.invoke(Boolean.TRUE);
                return;
            default:
                ArgChecks.checkNotNull("$statebtn", this.callback);
                callback.invoke(Boolean.FALSE);
                return;
        }
    }
}
