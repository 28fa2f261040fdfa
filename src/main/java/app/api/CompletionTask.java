package app.api;

/**
 * Marks a module's slice index, of the given length, as unpacked.
 */
public final class CompletionTask extends ExtractionTask {
    public final int index;
    public final long length;

    public CompletionTask(int sessionId, String name, int index, long length) {
        super(sessionId, name);
        this.index = index;
        this.length = length;
    }
}
