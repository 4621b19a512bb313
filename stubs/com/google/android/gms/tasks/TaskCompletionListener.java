// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, served by no registry here),
// with only the members the copied task code calls.
package com.google.android.gms.tasks;

/**
 * A task listener: lockOrContinuation is its lock or the continuation it runs, listener the
 * listener it calls, and resultTask the task it completes from the continuation's task.
 */
public final class TaskCompletionListener implements OnCanceledListener, OnFailureListener, OnSuccessListener {
    public final Object lockOrContinuation;
    public final Object listener;
    public final ResultTask resultTask;

    public TaskCompletionListener(Object lockOrContinuation, Object listener, ResultTask resultTask) {
        this.lockOrContinuation = lockOrContinuation;
        this.listener = listener;
        this.resultTask = resultTask;
    }

    @Override
    public void onCanceled() {
        resultTask.trySetCanceled();
    }

    @Override
    public void onFailure(Exception exception) {
        resultTask.setException(exception);
    }

    @Override
    public void onSuccess(Object result) {
        resultTask.setResult(result);
    }
}
