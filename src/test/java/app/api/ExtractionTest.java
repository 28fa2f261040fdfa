/*
 * Robolectric tests of module extraction. An ExtractionReceiver woken by a session-update
 * broadcast drains an Extractor's task queue, gives each task kind to its handler and reports
 * failures through ModuleServiceClient. Further tests cover receiver registration, retries of the
 * module-completed notice, ComponentProvider's choice of client, AppVersionCache, IntentDispatcher
 * and how LimitedExecutor drains and yields.
 */
package app.api;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import app.concurrent.LimitedExecutor;
import app.concurrent.ParentDispatcher;
import app.core.CoreServices;
import app.di.LazyProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtractionTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Runs each task on the caller's thread, so results are in place when the assertions run.
     */
    private final Executor direct = Runnable::run;
    /**
     * Records handler calls in order, for comparison with the expected lists.
     */
    private final List<String> log = new ArrayList<>();

    /**
     * get() on the outer provider yields the client under test; another test checks its config
     * package is "store".
     */
    private ModuleServiceClient client() {
        return (ModuleServiceClient) new ComponentProvider(new ContextHolder(context), () -> new ServiceConfig("store"),
                new ComponentProvider(() -> new ModuleStorage(context), () -> new AppVersionCache(context), () -> new CoreServices(context), 1), 0).get();
    }

    private ExtractionReceiver receiver(ModuleServiceClient client) {
        Extractor extractor = new Extractor(LazyProvider.lazy(() -> client));
        // Patch tasks log their name, while verify tasks always throw, so each VerifyTask ends as
        // a failed session.
        extractor.patchHandler = task -> log.add("patch " + task.name);
        extractor.verifyHandler = task -> {
            throw new IllegalStateException("bad file");
        };
        // Chunk and completion handlers log their arguments and run on the direct executor.
        extractor.chunkHandler = new ChunkTaskHandler((id, offset, name) -> log.add("chunk " + id + " " + offset + " " + name), direct);
        extractor.completionHandler = new CompletionTaskHandler((index, length, name) -> log.add("slice " + index + " " + length + " " + name), direct);
        return new ExtractionReceiver(context, new SessionManager(), extractor, direct);
    }

    /**
     * Builds a bundle with the session_id and status keys of a session update.
     */
    private static Bundle session(int id, int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", id);
        bundle.putInt("status", status);
        return bundle;
    }

    @Test
    public void loopHandsEachTaskToItsHandlerAndReportsFailures() {
        ModuleServiceClient client = client();
        ExtractionReceiver receiver = receiver(client);
        ExtractionQueue queue = receiver.extractor.taskQueue;
        queue.add(new PatchTask(1, "maps"));
        queue.add(new VerifyTask(2, "maps"));
        queue.add(new ChunkTask(1, "maps", 3, 4096L, "a/b"));
        queue.add(new CompletionTask(1, "maps", 2, 100L));
        queue.add(new ExtractionException("queue broke", 9));
        // The queue holds every task kind, an exception entry and a later patch. The expected log
        // shows the "left" patch is never handled.
        queue.add(new PatchTask(1, "left"));

        receiver.setEnabled(true);
        Intent update = new Intent(ExtractionReceiver.ACTION_SESSION_UPDATE).putExtras(session(1, 2));
        // The broadcast reaches the enabled receiver, and idling the main looper runs the loop.
        context.sendBroadcast(update);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(List.of("patch maps", "chunk 3 4096 maps", "slice 2 100 maps"), log);
        // The verify throw fails session 2 and the queued exception fails session 9. Each is sent
        // once, and failedSessions keeps the throwable.
        assertEquals(List.of("notifySessionFailed 2", "notifySessionFailed 9"), client.connection.sent);
        assertEquals("bad file", receiver.extractor.failedSessions.get(2).getMessage());
        assertTrue(receiver.extractor.failedSessions.containsKey(9));
        // looping is cleared once the run ends.
        assertFalse(receiver.extractor.looping.get());

        // The same state again gives no work; a loop already running refuses a second one.
        new ExtractionRunnable(receiver, 0, session(1, 2)).run();
        receiver.extractor.looping.set(true);
        new ExtractionRunnable(receiver, 0, session(1, 3)).run();
        // The log still holds only the three entries from the broadcast.
        assertEquals(3, log.size());
    }

    @Test
    public void receiverIsRegisteredWhileEnabledOrListenedTo() {
        ExtractionReceiver receiver = receiver(client());
        Intent update = new Intent(ExtractionReceiver.ACTION_SESSION_UPDATE);
        Application app = (Application) context;
        // No receiver is registered for the action before the receiver is enabled.
        assertTrue(shadowOf(app).getReceiversForIntent(update).isEmpty());
        receiver.setEnabled(true);
        assertEquals(1, shadowOf(app).getReceiversForIntent(update).size());
        receiver.registeredListeners.add("listener");
        // A listed listener keeps the receiver registered while disabled. Clearing the listeners
        // and disabling again unregisters it.
        receiver.setEnabled(false);
        assertEquals(1, shadowOf(app).getReceiversForIntent(update).size());
        receiver.registeredListeners.clear();
        receiver.setEnabled(false);
        assertTrue(shadowOf(app).getReceiversForIntent(update).isEmpty());
        // Kind 1 with a null bundle returns quietly with no listener, but throws
        // NullPointerException once one is listed.
        new ExtractionRunnable(receiver, 1, null).run();
        receiver.registeredListeners.add("listener");
        assertThrows(NullPointerException.class, new ExtractionRunnable(receiver, 1, null)::run);
    }

    @Test
    public void moduleCompletedIsRetriedWhileRetriesAreLeft() {
        ModuleServiceClient client = client();
        // The notice goes out three times in all, nothing stays pending, and the returned task
        // never completes.
        core.Task task = client.notifyModuleCompleted(4, 2, "maps");
        assertEquals(3, client.connection.sent.size());
        assertTrue(client.connection.pending.isEmpty());
        assertFalse(task.isComplete());
        assertEquals("store", client.config.servicePackage);
    }

    @Test
    public void componentProviderPicksLocalTestingWhenPresentAndVersionIsCached() {
        ModuleServiceClient store = client();
        ModuleServiceClient local = client();
        // Kind 2 picks store while no local_testing directory exists under external files, and
        // local once it does.
        ComponentProvider service = new ComponentProvider(new ContextHolder(context), () -> store, () -> local, 2);
        assertSame(store, service.get());
        assertTrue(new File(context.getExternalFilesDir(null), "local_testing").mkdirs());
        assertSame(local, service.get());
        // A supplier that returns null makes get() throw NullPointerException.
        assertThrows(NullPointerException.class, new ComponentProvider(new ContextHolder(context), () -> null, () -> null, 2)::get);

        AppVersionCache cache = new AppVersionCache(context);
        // The installed version code, 13 in this setup, is returned and kept in cachedVersionCode.
        assertEquals(13, cache.getVersionCode());
        assertEquals(13, cache.cachedVersionCode);
        // A package that is not installed gives -1.
        assertEquals(-1, new AppVersionCache(new android.content.ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "not.installed";
            }
        }).getVersionCode());
    }

    @Test
    public void intentIsHandedOn() {
        List<Intent> seen = new ArrayList<>();
        Intent intent = new Intent("x");
        // dispatch hands the same intent instance to the consumer through the given executor.
        new IntentDispatcher(seen::add, direct).dispatch(intent);
        assertEquals(List.of(intent), seen);
    }

    @Test
    public void limitedExecutorDrainsSurvivesAThrowAndYieldsAfterSixteen() {
        List<Runnable> parentQueue = new ArrayList<>();
        // Parallelism 1 over a parent that only queues, so the test runs each worker turn by hand.
        LimitedExecutor executor = new LimitedExecutor(new ParentDispatcher(parentQueue::add), 1);
        int[] ran = new int[1];
        for (int i = 0; i < 20; i++) {
            int n = i;
            executor.execute(() -> {
                ran[0]++;
                if (n == 3) {
                    throw new IllegalStateException("task fails");
                }
            });
        }
        // Twenty submissions start one worker, and the other tasks wait in the executor.
        assertEquals(1, parentQueue.size());
        assertEquals(1, executor.runningWorkers);
        parentQueue.remove(0).run();
        // One turn runs 16 tasks, and the throw at n == 3 does not stop it. The worker then queues
        // itself on the parent again.
        assertEquals(16, ran[0]);
        assertEquals(1, parentQueue.size());
        parentQueue.remove(0).run();
        // The second turn runs the last four tasks, and the worker ends with nothing queued.
        assertEquals(20, ran[0]);
        assertEquals(0, executor.runningWorkers);
        assertTrue(parentQueue.isEmpty());
    }
}
