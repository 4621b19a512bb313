// Part of the Google Play services Tasks stand-in (stubs/com/google/android/gms/tasks): Tasks, under the name App's copied
// remote-config code calls.
package concurrent;

import app.tasks.SerialWorker;

import async.ResultTask;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskHelper {
    private TaskHelper() {
    }

    /** A task completed by callable's result, or its failure, once it has run on executor. */
    public static ResultTask call(Executor executor, Callable<?> callable) {
        ResultTask task = new ResultTask();
        executor.execute(new SerialWorker(task, 10, callable));
        return task;
    }

    /** A task already completed by result. */
    public static ResultTask forResult(Object result) {
        ResultTask task = new ResultTask();
        task.j(result);
        return task;
    }
}
