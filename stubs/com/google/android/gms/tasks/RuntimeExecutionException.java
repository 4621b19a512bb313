// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, served by no registry here),
// under the names the copied task code calls; only the members it calls.
package com.google.android.gms.tasks;

/** Thrown when the result of a failed task is read; the cause is the task's exception. */
public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
