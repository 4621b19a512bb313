// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, served by no registry here),
// with only the members the copied task code calls.
package com.google.android.gms.tasks;

/** Turns a task's result into the next task. */
public interface SuccessContinuation {
    ResultTask then(Object result) throws Exception;
}
