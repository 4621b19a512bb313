// Part of the Play services Tasks stand-in (stubs/K0): its immediate executor.
package D0;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread. */
public final class c_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
