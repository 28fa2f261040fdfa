package app.api;

/**
 * One step of unpacking a module, for the session sessionId and the module name.
 */
public class ExtractionTask {
    public final int sessionId;
    public final String name;

    public ExtractionTask(int sessionId, String name) {
        this.sessionId = sessionId;
        this.name = name;
    }
}
