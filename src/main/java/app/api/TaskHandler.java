package app.api;

/**
 * Carries out one kind of extraction task.
 */
public interface TaskHandler {
    void handle(ExtractionTask task) throws Exception;
}
