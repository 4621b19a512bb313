/*
 * Runs one ping write as a Runnable, so it can be handed to an executor. The running thread
 * carries the task's name only for the length of the write.
 */
package app.net.http2;

import java.io.IOException;

/**
 * Sends one ping on the connection, on a thread named "OkHttp <connection> ping" while it runs.
 */
public final class PingTask implements Runnable {
    public final Http2Connection connection;
    public final String name;

    public PingTask(Http2Connection connection, Object[] nameArgs) {
        this.connection = connection;
        // The array is passed as the format's varargs, so its first element fills the %s. Extra
        // elements are ignored, and an empty array throws.
        this.name = String.format("OkHttp %s ping", nameArgs);
    }

    @Override
    public void run() {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(name);
        try {
            connection.writePing();
        } catch (IOException ignored) {
            // a connection that cannot take a ping fails on its next read
        } finally {
            // Restoring in finally gives a pooled thread its old name back even when the write
            // throws.
            thread.setName(oldName);
        }
    }
}
