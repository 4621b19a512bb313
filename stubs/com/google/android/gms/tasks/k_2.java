// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, served by no registry here),
// under the names the copied task code calls; only the members it calls.
package com.google.android.gms.tasks;

/**
 * Completes d from the task that continuation c returned: its result, failure or cancellation.
 */
public final class k_2 implements c_2, d_2, e_2 {
    public final b_2 c;
    public final o_2 d;

    public k_2(b_2 continuation, o_2 result) {
        this.c = continuation;
        this.d = result;
    }

    @Override
    public void a() {
        d.k();
    }

    @Override
    public void c(Exception exception) {
        d.i(exception);
    }

    @Override
    public void onSuccess(Object result) {
        d.j(result);
    }
}
