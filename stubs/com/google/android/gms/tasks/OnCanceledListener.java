// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, served by no registry here),
// with only the members the copied task code calls.
package com.google.android.gms.tasks;

/** Told when a task is canceled. */
public interface OnCanceledListener {
    void onCanceled();
}
