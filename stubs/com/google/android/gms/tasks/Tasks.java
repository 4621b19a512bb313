// Part of the Google Play services Tasks stand-in (stubs/com/google/android/gms/tasks): Tasks, as
// App's copied remote-config code calls it.
package com.google.android.gms.tasks;

import app.tasks.SerialWorker;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    private Tasks() {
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
        task.setResult(result);
        return task;
    }
}
