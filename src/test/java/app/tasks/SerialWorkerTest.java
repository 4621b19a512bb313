/*
 * Drives SerialWorker through three of its constructors and calls run() directly on the test
 * thread each time: once to report a swipe dismissal, once to drain a task queue, and once to
 * complete a task continuation. Each test builds its collaborators by hand, runs the worker once,
 * and then checks the state those collaborators hold.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.google.android.gms.tasks.ContinueWithTaskListener;
import com.google.android.gms.tasks.ResultTask;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SerialWorkerTest {

    @Test
    public void settledSwipeReportsTheDismissedView() {
        View view = new View(RuntimeEnvironment.getApplication());
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        List<View> dismissed = new ArrayList<>();
        behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            @Override
            public void onDismiss(View v) {
                dismissed.add(v);
            }

            @Override
            public void onDragStateChanged(int state) {
            }
        });

        // The run built with false is expected to report nothing. Only the one built with true
        // reaches onDismiss, which is why the list ends with exactly one entry.
        new SerialWorker(behavior, view, false).run();
        new SerialWorker(behavior, view, true).run();

        assertEquals(1, dismissed.size());
        assertSame(view, dismissed.get(0));
    }

    @Test
    public void drainKeepsRunningAfterAFailingTaskAndEndsIdle() {
        SequentialExecutorState executor = new SequentialExecutorState();
        List<String> ran = new ArrayList<>();
        // The first queued task throws, and the drain must catch it and go on, so the second task
        // still records its name.
        executor.queue.add(() -> {
            throw new IllegalStateException("first fails");
        });
        executor.queue.add(() -> ran.add("second"));

        new SerialWorker(executor).run();

        assertEquals(List.of("second"), ran);
        // One drain of two tasks, one of them failing, counts as a single run, so the counter
        // reads 1 and not 2.
        assertEquals(1, executor.workerRunningState);
        assertEquals(1L, executor.workerRunCount);
    }

    @Test
    public void continuationFailureReachesTheResultTaskUnwrapped() {
        ResultTask source = new ResultTask();
        source.setResult("value");
        IOException cause = new IOException("no network");
        ResultTask result = new ResultTask();
        // The continuation wraps the IOException in RuntimeExecutionException, but the result task
        // must end up holding the IOException itself, not the wrapper.
        ContinueWithTaskListener completion = new ContinueWithTaskListener(task -> {
            throw new RuntimeExecutionException(cause);
        }, result);

        new SerialWorker(source, 5, completion).run();

        assertSame(cause, result.getException());
    }
}
