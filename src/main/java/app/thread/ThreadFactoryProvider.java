/*
 * Creates threads that all share one name and one daemon flag. TaskScheduler uses it for its
 * executor threads.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads with one name, daemon or not.
 */
public final class ThreadFactoryProvider implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public ThreadFactoryProvider(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.name);
        // Daemon threads do not keep the JVM running.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
