package app.tasks;

import app.recreation.LifecycleCheckCallbacks;
import app.recreation.ActivityRecreator;

import android.app.Application;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.core.util.Preconditions;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.google.android.gms.tasks.ContinueWithTaskListener;
import com.google.android.gms.tasks.ImmediateExecutor;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.ResultTask;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.behavior.SwipeDismissAccess;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.logging.Level;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcher;

/**
 * index selects the job in run. The three-argument constructor stores its first argument in owner
 * and its third in obj. The four-argument constructor stores its first in obj and its second in
 * owner.
 */
public final class SerialWorker implements Runnable
{
    public final int index;
    public Object owner;
    public final Object obj;
    /** Index 12: whether the settled view was swiped away, so the behavior's listener is told. */
    public boolean dismiss;

    public SerialWorker(Object owner, int index, Object obj)
    {
        this.index = index;
        this.owner = owner;
        this.obj = obj;
    }

    public SerialWorker(Object obj, Object owner, int index, boolean unused)
    {
        this.index = index;
        this.obj = obj;
        this.owner = owner;
    }

    /**
     * Builds the index 17 worker, which drains the task queue of executorState.
     */
    public SerialWorker(SequentialExecutorState executorState)
    {
        this.index = 17;
        this.obj = executorState;
    }

    /**
     * Index 12: obj is the behavior and owner is the view the task reposts itself on.
     */
    public SerialWorker(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z)
    {
        this.index = 12;
        this.obj = swipeDismissBehavior;
        this.owner = view;
        this.dismiss = z;
    }

    /**
     * Runs queued tasks one at a time until the queue is empty. State values follow toString: 1 is
     * IDLE and 4 is RUNNING.
     */
    public void drainTasks()
    {
        boolean running = false;
        boolean interrupted = false;
        try
        {
            while(true)
            {
                synchronized (((SequentialExecutorState) this.obj).queue)
                {
                    // Applies only on the first pass. If the state is already RUNNING, nothing is
                    // drained. Otherwise workerRunCount is incremented once and the state is set
                    // to RUNNING.
                    if (!running)
                    {
                        if (((SequentialExecutorState) this.obj).workerRunningState == 4)
                            return;
                        SequentialExecutorState executorState = (SequentialExecutorState) this.obj;
                        executorState.workerRunCount += 1L;
                        executorState.workerRunningState = 4;
                        running = true;
                    }
                    // the current task is kept in the field so toString can report it
                    this.owner = ((SequentialExecutorState) this.obj).queue.poll();
                    if (this.owner == null)
                    {
                        ((SequentialExecutorState) this.obj).workerRunningState = 1;
                        return;
                    }
                }
                // The interrupt flag is cleared before each task so one task's interrupt does not
                // carry into the next. The flag is restored when the drain ends.
                interrupted |= Thread.interrupted();
                try
                {
                    ((Runnable) this.owner).run();
                }
                catch(RuntimeException e)
                {
                    // A RuntimeException is logged and draining continues. An Error leaves the
                    // loop, and run resets the state to IDLE before rethrowing it.
                    SequentialExecutorState.log.log(Level.SEVERE, "Exception while executing runnable " + this.owner, e);
                }
                finally {
                    // owner holds a task only while it runs; otherwise toString reports the state.
                    this.owner = null;
                }
            }
        }
        finally {
            if (interrupted)
            {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run()
    {
        switch(this.index)
        {
            case 0:
                ((LifecycleCheckCallbacks)this.owner).currentlyRecreatingToken = this.obj;
                return;
            case 1:
                ((Application)this.obj).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks)this.owner);
                return;
            // Invokes performStopActivity with three arguments, or with two when only that form
            // exists. Only a plain RuntimeException whose message starts with "Unable to stop" is
            // rethrown; every other failure is logged.
            case 2:
                try
                {
                    final Method method = ActivityRecreator.performStopActivity3ParamsMethod;
                    final Object argument = this.owner;
                    Object instance = this.obj;
                    if(method != null)
                    {
                        method.invoke(instance, argument, Boolean.FALSE, "AppCompat recreation");
                    }
                    else
                    {
                        ActivityRecreator.performStopActivity2ParamsMethod.invoke(instance, argument, Boolean.FALSE);
                    }
                }
                catch(RuntimeException e2)
                {
                    if(e2.getClass() == RuntimeException.class && e2.getMessage() != null && e2.getMessage().startsWith("Unable to stop"))
                    {
                        throw e2;
                    }
                }
                catch(Throwable th)
                {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                }
                return;
            case 3:
                ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback)this.owner;
                if(fontCallback != null)
                {
                    fontCallback.onFontRetrieved((Typeface)this.obj);
                }
                return;
            case 4:
                ((Consumer)this.owner).accept(this.obj);
                return;
            // When the owner task was canceled, the continuation is not run and the result task of
            // obj is canceled instead.
            case 5:
                if(((ResultTask)this.owner).canceled)
                {
                    ((ContinueWithTaskListener)this.obj).resultTask.trySetCanceled();
                    return;
                }
                else
                {
                    Object result;
                    try
                    {
                        result = ((ContinueWithTaskListener)this.obj).continuation.then((Task)this.owner);
                    }
                    catch(final RuntimeExecutionException e)
                    {
                        // A RuntimeExecutionException is unwrapped to its cause when that cause is
                        // an Exception; otherwise the RuntimeExecutionException itself is passed on.
                        if(e.getCause() instanceof Exception)
                        {
                            ((ContinueWithTaskListener)this.obj).resultTask.setException((Exception)e.getCause());
                            return;
                        }
                        ((ContinueWithTaskListener)this.obj).resultTask.setException(e);
                        return;
                    }
                    catch(Exception e)
                    {
                        ((ContinueWithTaskListener)this.obj).resultTask.setException(e);
                        return;
                    }
                    ((ContinueWithTaskListener)this.obj).resultTask.setResult(result);
                }
                return;
            case 6:
                final Task task;
                try
                {
                    task = (Task)((ContinueWithTaskListener)this.obj).continuation.then((Task)this.owner);
                }
                catch(RuntimeExecutionException e3)
                {
                    if(e3.getCause() instanceof Exception)
                    {
                        ((ContinueWithTaskListener)this.obj).resultTask.setException((Exception)e3.getCause());
                        return;
                    }
                    ((ContinueWithTaskListener)this.obj).resultTask.setException(e3);
                    return;
                }
                catch(Exception e)
                {
                    ((ContinueWithTaskListener)this.obj).resultTask.setException(e);
                    return;
                }
                if(task == null)
                {
                    ((ContinueWithTaskListener)this.obj).resultTask.setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                // obj is registered on the returned task as its success, failure and cancel listener,
                // all on TaskExecutors.IMMEDIATE.
                final ImmediateExecutor executor = TaskExecutors.IMMEDIATE;
                task.addOnSuccessListener(executor, (ContinueWithTaskListener)this.obj);
                task.addOnFailureListener(executor, (ContinueWithTaskListener)this.obj);
                task.addOnCanceledListener(executor, (ContinueWithTaskListener)this.obj);
                return;
            case 7:
                // The listener is read and called under the lock, lockOrContinuation. When it is
                // null, nothing is delivered.
                synchronized(((TaskCompletionListener)this.obj).lockOrContinuation)
                {
                    OnFailureListener failureListener = (OnFailureListener)((TaskCompletionListener)this.obj).listener;
                    if(failureListener != null)
                    {
                        final Exception exception = ((Task)this.owner).getException();
                        Preconditions.checkNotNull(exception);
                        failureListener.onFailure(exception);
                    }
                }
                return;
            case 8:
                synchronized(((TaskCompletionListener)this.obj).lockOrContinuation)
                {
                    OnSuccessListener successListener = (OnSuccessListener)((TaskCompletionListener)this.obj).listener;
                    if(successListener != null)
                    {
                        successListener.onSuccess(((Task)this.owner).getResult());
                    }
                    return;
                }
            case 9:
                // A CancellationException goes to onCanceled() rather than to onFailure(e).
                final ResultTask task2;
                try
                {
                    task2 = ((SuccessContinuation)((TaskCompletionListener)this.obj).lockOrContinuation).then(((Task)this.owner).getResult());
                }
                catch(RuntimeExecutionException e5)
                {
                    if(e5.getCause() instanceof Exception)
                    {
                        ((TaskCompletionListener)this.obj).onFailure((Exception)e5.getCause());
                        return;
                    }
                    ((TaskCompletionListener)this.obj).onFailure(e5);
                    return;
                }
                catch(CancellationException ex2)
                {
                    ((TaskCompletionListener)this.obj).onCanceled();
                    return;
                }
                catch(Exception e)
                {
                    ((TaskCompletionListener)this.obj).onFailure(e);
                    return;
                }
                if(task2 == null)
                {
                    ((TaskCompletionListener)this.obj).onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                final ImmediateExecutor executor2 = TaskExecutors.IMMEDIATE;
                task2.addOnSuccessListener(executor2, (TaskCompletionListener)this.obj);
                task2.addOnFailureListener(executor2, (TaskCompletionListener)this.obj);
                task2.addOnCanceledListener(executor2, (TaskCompletionListener)this.obj);
                return;
            case 10:
                // A Throwable that is not an Exception is wrapped in a RuntimeException before it
                // reaches setException.
                try
                {
                    ((ResultTask)this.owner).setResult(((Callable)this.obj).call());
                }
                catch(Exception ex)
                {
                    ((ResultTask)this.owner).setException(ex);
                }
                catch(Throwable th2)
                {
                    ((ResultTask)this.owner).setException(new RuntimeException(th2));
                }
                return;
            case 11:
                IntrinsicsKt.intercepted((Continuation)this.owner).resumeWith(ResultKt.createFailure((Exception)this.obj));
                return;
            case 12:
                final ViewDragHelper dragHelper = SwipeDismissAccess.dragHelper((SwipeDismissBehavior)this.obj);
                // Reposts itself on the next animation frame while the helper keeps settling. Once
                // settling ends, a dismissed view is reported to the behavior's listener.
                if(dragHelper != null && dragHelper.continueSettling(true))
                {
                    ((View)this.owner).postOnAnimation(this);
                }
                else if(this.dismiss)
                {
                    SwipeDismissBehavior.OnDismissListener listener = ((SwipeDismissBehavior)this.obj).getListener();
                    if(listener != null)
                    {
                        listener.onDismiss((View)this.owner);
                    }
                }
                return;
            case 13:
                HardwareConfigState.getInstance().unblockHardwareBitmaps();
                ((com.bumptech.glide.manager.FirstFrameWait)this.obj).waiter.isFirstFrameSet = true;
                ((com.bumptech.glide.manager.FirstFrameWait)this.obj).view.getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener)this.owner);
                ((com.bumptech.glide.manager.FirstFrameWait)this.obj).waiter.pendingActivities.clear();
                return;
            case 14:
                PendingListUpdate update = (PendingListUpdate) this.obj;
                app.state.ListDifferState differ = (app.state.ListDifferState) update.differ;
                // The update is applied only when its generation still equals the differ's latest
                // generation; otherwise it is dropped. The read-only list becomes an unmodifiable
                // view of the new list.
                if(differ.maxScheduledGeneration == update.generation)
                {
                    differ.readOnlyList = Collections.unmodifiableList(differ.list = update.newList);
                    ((DiffUtil.DiffResult)this.owner).dispatchUpdatesTo((ListUpdateCallback)differ.updateCallback);
                    differ.onCurrentListChanged(update.commitCallback);
                    return;
                }
                return;
            case 15:
                ((CancellableContinuation)this.obj).resumeUndispatched((CoroutineDispatcher)this.owner, Unit.INSTANCE);
                return;
            case 16:
                ((CancellableContinuation)this.owner).resumeUndispatched((HandlerDispatcher)this.obj, Unit.INSTANCE);
                return;
            // Index 17: an Error escaping the drain resets the state to IDLE before it is
            // rethrown, so the worker does not stay RUNNING.
            default:
                try
                {
                    drainTasks();
                }
                catch(Error e)
                {
                    synchronized(((SequentialExecutorState)this.obj).queue)
                    {
                        ((SequentialExecutorState)this.obj).workerRunningState = 1;
                    }
                    throw e;
                }
                return;
        }
    }

    @Override
    public String toString()
    {


        final String str;
        // Only the index 17 worker has a custom form. It shows the running task, or else the state
        // name, with "null" for an unknown state.
        if (this.index == 17) {
            final Runnable current = (Runnable) this.owner;
            String s;
            if (current != null) {
                final StringBuilder sb = new StringBuilder("SequentialExecutorWorker{running=");
                sb.append(current);
                sb.append("}");
                s = sb.toString();
            } else {
                final StringBuilder sb2 = new StringBuilder("SequentialExecutorWorker{state=");
                final int state = ((SequentialExecutorState)this.obj).workerRunningState;
                String str2;
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            if (state != 4) {
                                str2 = "null";
                            }
                            else {
                                str2 = "RUNNING";
                            }
                        }
                        else {
                            str2 = "QUEUED";
                        }
                    }
                    else {
                        str2 = "QUEUING";
                    }
                }
                else {
                    str2 = "IDLE";
                }
                sb2.append(str2);
                sb2.append("}");
                s = sb2.toString();
            }
            str = s;
        }
        else {
            str = super.toString();
        }
        return str;
    }

}
