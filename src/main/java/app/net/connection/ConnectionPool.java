package app.net.connection;

import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;

/**
 * The pooled connections and how many idle ones to keep for how long.
 */
public final class ConnectionPool {
    public final int maxIdleConnections;
    public final long keepAliveDurationNanos;
    public final ArrayDeque<RealConnection> connections = new ArrayDeque<>();

    public ConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNanos = timeUnit.toNanos(keepAliveDuration);
    }
}
