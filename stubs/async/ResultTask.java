// Part of the Google Play services Tasks stand-in (stubs/com/google/android/gms/tasks): the Task under the name App's copied
// remote-config code calls. It is the stand-in's task (o_2) with the two chaining calls that code uses; the
// chained steps run through the copied task runnables in app/tasks/SerialWorker.
package async;

import app.tasks.SerialWorker;

import java.util.concurrent.Executor;

public class ResultTask extends com.google.android.gms.tasks.o_2 {

    /** Runs continuation on executor with this task once it completes; the result is its task's. */
    public ResultTask continueWithTask(Executor executor, com.google.android.gms.tasks.b_2 continuation) {
        ResultTask next = new ResultTask();
        whenComplete(executor, new SerialWorker(this, 6, new com.google.android.gms.tasks.k_2(continuation, next)));
        return next;
    }

    /**
     * Runs continuation on executor with this task's result once it succeeds; a failure or a
     * cancellation passes on to the returned task without it.
     */
    public ResultTask onSuccessTask(Executor executor, com.google.android.gms.tasks.g continuation) {
        ResultTask next = new ResultTask();
        whenComplete(executor, new SerialWorker(this, 9, new com.google.android.gms.tasks.l_2(continuation, null, next)));
        return next;
    }

    private void whenComplete(Executor executor, Runnable step) {
        a(executor, step::run);
        b(executor, exception -> step.run());
        c(executor, result -> step.run());
    }
}
