// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, served by no registry here),
// with only the members the copied task code calls.
package com.google.android.gms.tasks;

import app.tasks.SerialWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * A task completed once by setResult, setException or trySetCanceled. canceled tells whether it
 * was canceled. continueWithTask and onSuccessTask chain the next steps, which run through the
 * copied task runnables in app/tasks/SerialWorker.
 */
public class ResultTask extends Task {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    public volatile boolean canceled;
    private Object result;
    private Exception exception;

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Task addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return listen(executor, () -> {
            if (canceled) {
                listener.onCanceled();
            }
        });
    }

    @Override
    public Task addOnFailureListener(Executor executor, OnFailureListener listener) {
        return listen(executor, () -> {
            if (!canceled && exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    @Override
    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        return listen(executor, () -> {
            if (!canceled && exception == null) {
                listener.onSuccess(result);
            }
        });
    }

    public void setException(Exception exception) {
        if (!complete(null, exception, false)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setResult(Object result) {
        if (!complete(result, null, false)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Cancels the task unless it is complete already; tells whether it did. */
    public boolean trySetCanceled() {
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
            this.canceled = canceled;
            listeners = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
        return true;
    }

    private Task listen(Executor executor, Runnable listener) {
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

    /** Runs continuation on executor with this task once it completes; the result is its task's. */
    public ResultTask continueWithTask(Executor executor, Continuation continuation) {
        ResultTask next = new ResultTask();
        whenComplete(executor, new SerialWorker(this, 6, new ContinueWithTaskListener(continuation, next)));
        return next;
    }

    /**
     * Runs continuation on executor with this task's result once it succeeds; a failure or a
     * cancellation passes on to the returned task without it.
     */
    public ResultTask onSuccessTask(Executor executor, SuccessContinuation continuation) {
        ResultTask next = new ResultTask();
        whenComplete(executor, new SerialWorker(this, 9, new TaskCompletionListener(continuation, null, next)));
        return next;
    }

    private void whenComplete(Executor executor, Runnable step) {
        addOnCanceledListener(executor, step::run);
        addOnFailureListener(executor, exception -> step.run());
        addOnSuccessListener(executor, result -> step.run());
    }
}
