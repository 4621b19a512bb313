package app.tasks;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/**
 * A sequential executor's state: the queue of tasks (also its lock), the worker's running state
 * (1 IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING) and how many times a worker has started draining.
 */
public final class SequentialExecutorState {
    public static final Logger log = Logger.getLogger(SequentialExecutorState.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int workerRunningState = 1;
    public long workerRunCount;
}
