/*
 * An immutable pair of a thread priority and a StrictMode thread policy, both set once in the
 * constructor.
 */
package threading;

import android.os.StrictMode;

/**
 * The priority and the strict-mode policy a worker thread runs its tasks with.
 */
public final class ThreadConfig {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadConfig(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
