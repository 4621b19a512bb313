// Part of the Google Play services Tasks stand-in (stubs/com/google/android/gms/tasks): Firebase's direct executor, under the
// name App's copied remote-config code calls. It is the Tasks stand-in's immediate executor.
package executors;

import java.util.concurrent.Executor;

public final class ImmediateExecutor {
    /** Runs each task at once on the calling thread. */
    public static final Executor INSTANCE = com.google.android.gms.tasks.i_2.b;

    private ImmediateExecutor() {
    }
}
