package app.api;

/**
 * Removes a session's temporary files.
 */
public final class CleanupTask extends ExtractionTask {
    public CleanupTask(int sessionId, String name) {
        super(sessionId, name);
    }
}
