// Part of the Google Play services Tasks stand-in (stubs/com/google/android/gms/tasks).
package com.google.android.gms.tasks;

/**
 * Completes a task with a callable's result or exception.
 */
public final class TaskCompletionSource {
    public final ResultTask task = new ResultTask();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
