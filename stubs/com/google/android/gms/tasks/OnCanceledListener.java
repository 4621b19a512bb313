// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, served by no registry here),
// under the names the copied task code calls; only the members it calls.
package com.google.android.gms.tasks;

/** Told when a task is canceled. */
public interface OnCanceledListener {
    void onCanceled();
}
