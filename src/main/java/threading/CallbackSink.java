package threading;

import com.google.android.gms.tasks.o_2;

/**
 * Completes a task with a callable's result or exception.
 */
public final class CallbackSink {
    public final o_2 task = new o_2();

    public void setResult(Object result) {
        task.j(result);
    }

    public void setException(Exception exception) {
        task.i(exception);
    }
}
