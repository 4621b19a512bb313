// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, served by no registry here),
// under the names the copied task code calls; only the members it calls.
package com.google.android.gms.tasks;

/** The executors tasks use. b runs each listener at once on the completing thread. */
public final class i_2 {
    public static final ImmediateExecutor b = new ImmediateExecutor();

    private i_2() {
    }
}
