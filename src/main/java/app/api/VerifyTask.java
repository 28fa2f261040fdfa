package app.api;

/**
 * Checks a module's unpacked files.
 */
public final class VerifyTask extends ExtractionTask {
    public VerifyTask(int sessionId, String name) {
        super(sessionId, name);
    }
}
