/*
 * Checks that a TaskCompletionSource settles its task once, and that each ListenerDispatcher added
 * to the task's CompletionNotifier runs its listener through its own executor. Main-thread
 * executors only post to the main looper, so their listeners run when Robolectric idles it; the
 * worker executor runs its listener on another thread. OnSuccessListener runs on either outcome
 * and receives the task, OnFailureListener runs only on failure with the exception, and
 * SuccessCallback runs only on success with the result.
 */
package async.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import callbacks.SuccessCallback;

import completion.CompletionNotifier;

import core.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskCompletionTest {
    /**
     * Records listener calls in the order they run.
     */
    private final List<String> calls = new ArrayList<>();

    private TaskCompletionSource sourceWithListeners() {
        TaskCompletionSource source = new TaskCompletionSource();
        CompletionNotifier notifier = (CompletionNotifier) source.task.notifier;
        notifier.add(new ListenerDispatcher(TaskExecutors.mainExecutor,
                (OnSuccessListener) task -> calls.add("complete " + task.isSuccessful())));
        notifier.add(new ListenerDispatcher(new HandlerExecutor(1),
                (OnFailureListener) e -> calls.add("failure " + e.getMessage())));
        notifier.add(new ListenerDispatcher(new HandlerExecutor(new looper.BlackNumberListToken(new Handler(Looper.getMainLooper()))),
                (SuccessCallback) result -> calls.add("result " + result)));
        return source;
    }

    @Test
    public void successRunsCompleteAndResultListenersOnTheMainThreadOnce() {
        TaskCompletionSource source = sourceWithListeners();
        source.setResult("42");
        // Only the first outcome counts; the later result and exception are ignored.
        source.setResult("43");
        source.setException(new Exception("late"));
        // Nothing runs before the main looper is idled.
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Calls follow the order in which the dispatchers were added, and the failure listener
        // stays silent.
        assertEquals(List.of("complete true", "result 42"), calls);
        assertEquals("42", source.task.getResult());
    }

    @Test
    public void failureRunsCompleteAndFailureListenersOnly() {
        TaskCompletionSource source = sourceWithListeners();
        source.setException(new Exception("boom"));
        // After the exception, a later result is ignored.
        source.setResult("ignored");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("complete false", "failure boom"), calls);
        assertEquals("boom", source.task.getException().getMessage());
        // getResult on a failed task throws rather than returning null.
        assertThrows(RuntimeException.class, source.task::getResult);
    }

    @Test
    public void workerExecutorRunsOffTheMainThread() throws InterruptedException {
        TaskCompletionSource source = new TaskCompletionSource();
        CountDownLatch done = new CountDownLatch(1);
        Thread[] ranOn = new Thread[1];
        ((CompletionNotifier) source.task.notifier).add(new ListenerDispatcher(TaskExecutors.workerExecutor,
                (SuccessCallback) result -> {
                    ranOn[0] = Thread.currentThread();
                    done.countDown();
                }));
        source.setResult(1);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The callback ran on a thread other than the main looper's.
        assertNotSame(Looper.getMainLooper().getThread(), ranOn[0]);
        // getResult on a task that was never completed throws IllegalStateException.
        assertThrows(IllegalStateException.class, new Task(5)::getResult);
    }
}
