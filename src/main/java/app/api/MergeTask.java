package app.api;

/**
 * Merges a module's unpacked parts.
 */
public final class MergeTask extends ExtractionTask {
    public MergeTask(int sessionId, String name) {
        super(sessionId, name);
    }
}
