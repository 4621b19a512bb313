package threading;

import com.google.android.gms.tasks.ResultTask;

/**
 * Completes a task with a callable's result or exception.
 */
public final class CallbackSink {
    public final ResultTask task = new ResultTask();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
