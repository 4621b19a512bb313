// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, served by no registry here),
// with only the members the copied task code calls.
package com.google.android.gms.tasks;

/**
 * Completes resultTask from the task that continuation returned: its result, failure or
 * cancellation.
 */
public final class ContinueWithTaskListener implements OnCanceledListener, OnFailureListener, OnSuccessListener {
    public final Continuation continuation;
    public final ResultTask resultTask;

    public ContinueWithTaskListener(Continuation continuation, ResultTask resultTask) {
        this.continuation = continuation;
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
