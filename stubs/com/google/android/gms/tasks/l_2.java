// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, served by no registry here),
// under the names the copied task code calls; only the members it calls.
package com.google.android.gms.tasks;

/**
 * A task listener: c is its lock or the continuation it runs, d the listener it calls, and e the
 * task it completes from the continuation's task.
 */
public final class l_2 implements c_2, d_2, e_2 {
    public final Object c;
    public final Object d;
    public final o_2 e;

    public l_2(Object c, Object d, o_2 e) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public void a() {
        e.k();
    }

    @Override
    public void c(Exception exception) {
        e.i(exception);
    }

    @Override
    public void onSuccess(Object result) {
        e.j(result);
    }
}
