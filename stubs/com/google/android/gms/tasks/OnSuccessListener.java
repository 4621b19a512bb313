// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, served by no registry here),
// with only the members the copied task code calls.
package com.google.android.gms.tasks;

/** Told the result a task succeeded with. */
public interface OnSuccessListener {
    void onSuccess(Object result);
}
