package app.api;

import java.util.HashMap;

/**
 * The state of each module session; operations on it run one at a time.
 */
public final class SessionManager {
    public final HashMap<Integer, Integer> statusBySession = new HashMap<>();

    public synchronized Object execute(SessionOperation operation) {
        return operation.call();
    }
}
