/*
 * Holds one HTTP/2 connection's name, the executor its writes can run on and the sink frames go
 * to, and writes PING frames to that sink. Callers share the sink through its monitor, so frames
 * written under it are never mixed.
 */
package app.net.http2;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * An HTTP/2 connection: its name, its writer thread, the frame sink and the ping bookkeeping.
 */
public final class Http2Connection {
    public final String connectionName;
    public final Executor writerExecutor;
    public final OutputStream sink;
    /**
     * These counters and the deadline are plain public fields for callers to update; writePing
     * itself leaves them unchanged.
     */
    public long pingsSent;
    public long pongsReceived;
    public long pongDeadlineNanos;

    public Http2Connection(String connectionName, Executor writerExecutor, OutputStream sink) {
        this.connectionName = connectionName;
        this.writerExecutor = writerExecutor;
        this.sink = sink;
    }

    /** Writes a PING frame: length 8, type 6, no flags, stream 0, an 8-byte zero payload. */
    public void writePing() throws IOException {
        // Locking on the sink keeps this frame's bytes together when other threads write frames to
        // the same sink under the same lock.
        synchronized (sink) {
            sink.write(new byte[] {0, 0, 8, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
            // Flushing sends the frame at once, so it does not wait in a buffer the sink keeps.
            sink.flush();
        }
    }
}
