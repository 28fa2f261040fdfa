package app.api;

/**
 * The module service as the extractor sees it: told when a session failed.
 */
public interface ApiCallback {
    void onStatus(int sessionId);
}
