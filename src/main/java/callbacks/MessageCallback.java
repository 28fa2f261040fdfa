package callbacks;

import android.os.Handler;
import android.os.Message;

import app.ui.feedback.SnackbarManager;
import app.ui.feedback.SnackbarRecord;

/**
 * Handler callbacks merged into one class; kind 2 is SnackbarManager's timeout: the timed-out
 * record is dismissed (event 2) if it is still the current or next one.
 */
public final class MessageCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public MessageCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        SnackbarManager manager = (SnackbarManager) target;
        SnackbarRecord record = (SnackbarRecord) message.obj;
        synchronized (manager.lock) {
            if (manager.currentRecord == record || manager.nextRecord == record) {
                manager.dispatchDismiss(record, 2);
            }
        }
        return true;
    }
}
