/*
 * Checks that a TaskScheduler's queue keeps running after one task throws, that a repeating task
 * is rescheduled by the delay it returns, and what the scheduler logs for each run. A handler on
 * the scheduler's logger collects messages at FINE level. The throwing task installs a handler on
 * its own worker thread, so its uncaught error is recorded instead of printed.
 */
package app.task;

import static org.junit.Assert.*;

import app.io.SupplierAction;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Test;

public class TaskWorkerTest {

    @Test
    public void workerRunsQueuedTasksLogsAtFineAndSurvivesAFailure() throws InterruptedException {
        TaskScheduler scheduler = new TaskScheduler("tasks");
        List<String> messages = new CopyOnWriteArrayList<>();
        // Start and finish lines are logged at FINE, which is below the logger's default level.
        scheduler.logger.setLevel(Level.FINE);
        scheduler.logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                messages.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        TaskQueue queue = new TaskQueue(scheduler, "Q1");
        CountDownLatch done = new CountDownLatch(1);
        List<String> runs = new CopyOnWriteArrayList<>();
        // One-element array so the lambda can count its runs.
        int[] pings = new int[1];
        Thread.UncaughtExceptionHandler quiet = (thread, e) -> runs.add("uncaught " + e.getMessage());

        queue.schedule(new FunctionTask("fails", false, () -> {
            Thread.currentThread().setUncaughtExceptionHandler(quiet);
            throw new IllegalStateException("broken");
        }), 0);
        queue.schedule(new FunctionTask("ping", (SupplierAction) () -> {
            // The worker thread carries the task's name while it runs, so runs records "ping".
            runs.add(Thread.currentThread().getName());
            // Returning 1_000_000 asks for another run and -1 ends it, so ping runs exactly three
            // times.
            if (++pings[0] < 3) {
                return 1_000_000L;
            }
            done.countDown();
            return -1L;
        }), 5_000_000L);

        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The latch only proves the last ping ran; the uncaught handler and the finish log may
        // come slightly later.
        waitFor(() -> runs.contains("uncaught broken") && messages.stream().anyMatch(m -> m.startsWith("Q1 finished run in ")));
        // Removing the failure entry leaves only ping's three thread names.
        assertTrue(runs.remove("uncaught broken"));
        assertEquals(List.of("ping", "ping", "ping"), runs);
        assertTrue(messages.contains("Q1 starting: ping"));
        assertTrue(messages.stream().anyMatch(m -> m.startsWith("Q1 failed a run in ") && m.endsWith(": fails")));
        assertTrue(messages.stream().anyMatch(m -> m.startsWith("Q1 finished run in ") && m.endsWith(": ping")));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times, about five seconds, and returns quietly; the assertions that
        // follow report a timeout.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
    }
}
