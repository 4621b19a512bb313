/*
 * Starts a new thread that writes the app's baseline profile through ProfileInstaller for the
 * stored context, so the caller's thread never waits on the write.
 */
package executors;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/**
 * A task on a context. Kind 1 writes the app's baseline profile on a background thread.
 */
public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}
