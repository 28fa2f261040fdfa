package app.api;

/**
 * Applies a downloaded patch to a module.
 */
public final class PatchTask extends ExtractionTask {
    public PatchTask(int sessionId, String name) {
        super(sessionId, name);
    }
}
