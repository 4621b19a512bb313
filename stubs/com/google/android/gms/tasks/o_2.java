// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, served by no registry here),
// under the names the copied task code calls; only the members it calls.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * A task completed once by j (result), i (exception) or k (cancel). d tells whether it was
 * canceled.
 */
public class o_2 extends h_2 {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    public volatile boolean d;
    private Object result;
    private Exception exception;

    @Override
    public Exception e() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Object f() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (d) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new f_2(exception);
            }
            return result;
        }
    }

    @Override
    public h_2 a(Executor executor, c_2 listener) {
        return listen(executor, () -> {
            if (d) {
                listener.a();
            }
        });
    }

    @Override
    public h_2 b(Executor executor, d_2 listener) {
        return listen(executor, () -> {
            if (!d && exception != null) {
                listener.c(exception);
            }
        });
    }

    @Override
    public h_2 c(Executor executor, e_2 listener) {
        return listen(executor, () -> {
            if (!d && exception == null) {
                listener.onSuccess(result);
            }
        });
    }

    public void i(Exception exception) {
        if (!complete(null, exception, false)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void j(Object result) {
        if (!complete(result, null, false)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Cancels the task unless it is complete already; tells whether it did. */
    public boolean k() {
        return complete(null, null, true);
    }

    private boolean complete(Object result, Exception exception, boolean canceled) {
        List<Runnable> listeners;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            this.d = canceled;
            listeners = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
        return true;
    }

    private h_2 listen(Executor executor, Runnable listener) {
        Runnable dispatch = () -> executor.execute(listener);
        boolean now;
        synchronized (lock) {
            now = complete;
            if (!now) {
                pending.add(dispatch);
            }
        }
        if (now) {
            dispatch.run();
        }
        return this;
    }
}
