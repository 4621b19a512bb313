// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, served by no registry here),
// with only the members the copied task code calls.
package com.google.android.gms.tasks;

/** Turns a completed task into a value, or into the next task. */
public interface Continuation {
    Object then(Task task) throws Exception;
}
