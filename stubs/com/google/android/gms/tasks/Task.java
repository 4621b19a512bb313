// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, served by no registry here),
// with only the members the copied task code calls.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * A result or an exception that arrives later. Listeners added with addOnCanceledListener,
 * addOnFailureListener and addOnSuccessListener run on their executor once the task is canceled,
 * has failed or has succeeded.
 */
public abstract class Task {
    /** The exception the task failed with, or null. */
    public abstract Exception getException();

    /** The result; throws RuntimeExecutionException wrapping the exception when the task failed. */
    public abstract Object getResult();

    public abstract Task addOnCanceledListener(Executor executor, OnCanceledListener listener);

    public abstract Task addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract Task addOnSuccessListener(Executor executor, OnSuccessListener listener);
}
