package w1;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/**
 * A sequential executor's state: the queue of tasks (also its lock), the state (1 IDLE, 2 QUEUING,
 * 3 QUEUED, 4 RUNNING) and how many times a worker has started draining.
 */
public final class k_2 {
    public static final Logger k = Logger.getLogger(k_2.class.getName());
    public final ArrayDeque<Runnable> g = new ArrayDeque<>();
    public int h = 1;
    public long i;
}
