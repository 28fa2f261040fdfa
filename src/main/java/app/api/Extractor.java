package app.api;

import app.logging.Logger;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Unpacks downloaded modules: the loop takes tasks from taskQueue and hands each to its handler.
 * callbackLazy gives the ApiCallback told of failed sessions.
 */
public final class Extractor {
    public static final Logger LOG = new Logger("ExtractorLooper");

    public final Object callbackLazy;
    public final AtomicBoolean looping = new AtomicBoolean(false);
    public final ExtractionQueue taskQueue = new ExtractionQueue();
    public final HashMap<Integer, Exception> failedSessions = new HashMap<>();
    public TaskHandler patchHandler;
    public TaskHandler verifyHandler;
    public TaskHandler mergeHandler;
    public TaskHandler chunkHandler;
    public TaskHandler cleanupHandler;
    public TaskHandler completionHandler;

    public Extractor(Object callbackLazy) {
        this.callbackLazy = callbackLazy;
    }

    public synchronized void onTaskFailed(int sessionId, Exception e) {
        this.failedSessions.put(sessionId, e);
    }
}
