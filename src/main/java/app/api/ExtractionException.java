package app.api;

/**
 * A failure of the session sessionId; a negative id belongs to no session.
 */
public final class ExtractionException extends Exception {
    public final int sessionId;

    public ExtractionException(String message, int sessionId) {
        super(message);
        this.sessionId = sessionId;
    }
}
