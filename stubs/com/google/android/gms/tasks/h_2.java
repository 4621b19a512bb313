// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, served by no registry here),
// under the names the copied task code calls; only the members it calls.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * A result or an exception that arrives later. Listeners added with a, b and c run on their
 * executor once the task is canceled, has failed or has succeeded.
 */
public abstract class h_2 {
    /** The exception the task failed with, or null. */
    public abstract Exception e();

    /** The result; throws f_2 wrapping the exception when the task failed. */
    public abstract Object f();

    public abstract h_2 a(Executor executor, c_2 listener);

    public abstract h_2 b(Executor executor, d_2 listener);

    public abstract h_2 c(Executor executor, e_2 listener);
}
