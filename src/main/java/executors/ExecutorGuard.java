/*
 * Serialises tasks over any Executor: tasks wait in a queue, and scheduleNext hands the head to
 * the executor and remembers it as active. Each task must call scheduleNext when done, or the
 * queue stops moving.
 */
package executors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs queued tasks one after another on the backing executor, in order: each task, once done,
 * calls scheduleNext to hand on the next one.
 */
public final class ExecutorGuard {
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    /**
     * The task last handed to the executor; null once the queue has run dry.
     */
    public Runnable active;

    public ExecutorGuard(Executor executor) {
        this.executor = executor;
    }

    /** Hands the next queued task, if any, to the backing executor. */
    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
