// Part of the Play services Tasks stand-in (stubs/com/google/android/gms/tasks): its immediate
// executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread. */
public final class ImmediateExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
