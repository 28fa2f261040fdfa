package app.api;

import android.os.Bundle;

/**
 * An operation on a SessionManager. Kind 1 stores the session state a broadcast carried
 * ("session_id", "status") and answers whether it changed, that is, whether there is work to
 * extract.
 */
public final class SessionOperation {
    public final SessionManager manager;
    public final Bundle bundle;
    public final int kind;

    public SessionOperation(SessionManager manager, Bundle bundle, int kind) {
        this.manager = manager;
        this.bundle = bundle;
        this.kind = kind;
    }

    public Object call() {
        int sessionId = this.bundle.getInt("session_id", -1);
        if (sessionId < 0) {
            return Boolean.FALSE;
        }
        Integer status = this.bundle.getInt("status");
        return !status.equals(this.manager.statusBySession.put(sessionId, status));
    }
}
