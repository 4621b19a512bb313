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

    public SerialWorker(Object obj, int i2, Object obj2)
    {
        this.index = i2;
        this.owner = obj;
        this.obj = obj2;
    }

    public SerialWorker(Object obj, Object obj2, int i2, boolean z)
    {
        this.index = i2;
        this.obj = obj;
        this.owner = obj2;
    }

    /**
     * Builds the index 17 worker, which drains the task queue of worker.
     */
    public SerialWorker(w1.k_2 worker)
    {
        this.index = 17;
        this.obj = worker;
    }

    /**
     * Index 12: obj is the behavior and owner is the view the task reposts itself on.
     */
    public SerialWorker(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z)
    {
        int i = 12;
        this.index = i;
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
                synchronized (((w1.k_2) this.obj).g)
                {
                    // Applies only on the first pass. If the state is already RUNNING, nothing is
                    // drained. Otherwise worker.i is incremented once and the state is set to
                    // RUNNING.
                    if (!running)
                    {
                        if (((w1.k_2) this.obj).h == 4)
                            return;
                        w1.k_2 worker = ((w1.k_2) this.obj);
                        worker.i += 1L;
                        worker.h = 4;
                        running = true;
                    }
                    // the current task is kept in the field so toString can report it
                    this.owner = (Runnable) ((w1.k_2) this.obj).g.poll();
                    if (this.owner == null)
                    {
                        ((w1.k_2) this.obj).h = 1;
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
                    w1.k_2.k.log(Level.SEVERE, "Exception while executing runnable " + this.owner, e);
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
            // When owner.d is true, the continuation is not run and d.k() is called on obj
            // instead.
            case 5:
                if(((K0.o_2)this.owner).d)
                {
                    ((K0.k_2)this.obj).d.k();
                    return;
                }
                else
                {
                    Object result;
                    try
                    {
                        result = ((K0.k_2)this.obj).c.i((K0.h_2)this.owner);
                    }
                    catch(final K0.f_2 e)
                    {
                        // A K0.f_2 is unwrapped to its cause when that cause is an Exception;
                        // otherwise the K0.f_2 itself is passed on.
                        if(e.getCause() instanceof Exception)
                        {
                            ((K0.k_2)this.obj).d.i((Exception)e.getCause());
                            return;
                        }
                        ((K0.k_2)this.obj).d.i(e);
                        return;
                    }
                    catch(Exception e)
                    {
                        ((K0.k_2)this.obj).d.i(e);
                        return;
                    }
                    ((K0.k_2)this.obj).d.j(result);
                }
                return;
            case 6:
                final K0.h_2 task;
                try
                {
                    task = (K0.h_2)((K0.k_2)this.obj).c.i((K0.h_2)this.owner);
                }
                catch(K0.f_2 e3)
                {
                    if(e3.getCause() instanceof Exception)
                    {
                        ((K0.k_2)this.obj).d.i((Exception)e3.getCause());
                        return;
                    }
                    ((K0.k_2)this.obj).d.i(e3);
                    return;
                }
                catch(Exception e)
                {
                    ((K0.k_2)this.obj).d.i(e);
                    return;
                }
                if(task == null)
                {
                    ((K0.k_2)this.obj).d.i(new NullPointerException("Continuation returned null"));
                    return;
                }
                // obj is registered on the returned task through c, b and a, all on K0.i_2.b.
                final D0.c_2 executor = K0.i_2.b;
                task.c(executor, (K0.k_2)this.obj);
                task.b(executor, (K0.k_2)this.obj);
                task.a(executor, (K0.k_2)this.obj);
                return;
            case 7:
                // The listener is read and called under lock c. When it is null, nothing is
                // delivered.
                synchronized(((K0.l_2)this.obj).c)
                {
                    K0.d_2 failureListener = (K0.d_2)((K0.l_2)this.obj).d;
                    if(failureListener != null)
                    {
                        final Exception exception = ((K0.h_2)this.owner).e();
                        Preconditions.checkNotNull(exception);
                        failureListener.c(exception);
                    }
                }
                return;
            case 8:
                synchronized(((K0.l_2)this.obj).c)
                {
                    K0.e_2 successListener = (K0.e_2)((K0.l_2)this.obj).d;
                    if(successListener != null)
                    {
                        successListener.onSuccess(((K0.h_2)this.owner).f());
                    }
                    return;
                }
            case 9:
                // A CancellationException goes to a() rather than to c(e).
                final K0.o_2 task2;
                try
                {
                    task2 = ((K0.g)((K0.l_2)this.obj).c).f(((K0.h_2)this.owner).f());
                }
                catch(K0.f_2 e5)
                {
                    if(e5.getCause() instanceof Exception)
                    {
                        ((K0.l_2)this.obj).c((Exception)e5.getCause());
                        return;
                    }
                    ((K0.l_2)this.obj).c(e5);
                    return;
                }
                catch(CancellationException ex2)
                {
                    ((K0.l_2)this.obj).a();
                    return;
                }
                catch(Exception e)
                {
                    ((K0.l_2)this.obj).c(e);
                    return;
                }
                if(task2 == null)
                {
                    ((K0.l_2)this.obj).c(new NullPointerException("Continuation returned null"));
                    return;
                }
                final D0.c_2 executor2 = K0.i_2.b;
                task2.c(executor2, (K0.l_2)this.obj);
                task2.b(executor2, (K0.l_2)this.obj);
                task2.a(executor2, (K0.l_2)this.obj);
                return;
            case 10:
                // A Throwable that is not an Exception is wrapped in a RuntimeException before it
                // reaches i.
                try
                {
                    ((K0.o_2)this.owner).j(((Callable)this.obj).call());
                }
                catch(Exception ex)
                {
                    ((K0.o_2)this.owner).i(ex);
                }
                catch(Throwable th2)
                {
                    ((K0.o_2)this.owner).i(new RuntimeException(th2));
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
                k0.d_2 differ = (k0.d_2) update.differ;
                // The update is applied only when its generation still equals differ.g; otherwise
                // it is dropped. f becomes an unmodifiable view of the new e.
                if(differ.g == update.generation)
                {
                    differ.f = Collections.unmodifiableList(differ.e = update.newList);
                    ((DiffUtil.DiffResult)this.owner).dispatchUpdatesTo((ListUpdateCallback)differ.a);
                    differ.a(update.commitCallback);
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
                    synchronized(((w1.k_2)this.obj).g)
                    {
                        ((w1.k_2)this.obj).h = 1;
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
                final int h = ((w1.k_2)this.obj).h;
                String str2;
                if (h != 1) {
                    if (h != 2) {
                        if (h != 3) {
                            if (h != 4) {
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
