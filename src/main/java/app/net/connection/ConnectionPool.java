/*
 * Keeps the pool's connections and limits, and prunes leaked calls from a connection. The
 * keep-alive is stored once in nanoseconds; pruneAndGetAllocationCount walks the connection's call
 * references and reports how many live calls remain.
 */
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
    /** True while a cleanup task runs for this pool. */
    public boolean cleanupRunning;

    /** OkHttp's default pool: up to 5 idle connections, each kept for 5 of the given unit. */
    public ConnectionPool(TimeUnit timeUnit) {
        this(5, 5, timeUnit);
    }

    public ConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this.maxIdleConnections = maxIdleConnections;
        // Converted once: keepAliveDuration 5 with TimeUnit.MINUTES gives 300,000,000,000.
        this.keepAliveDurationNanos = timeUnit.toNanos(keepAliveDuration);
    }

    /**
     * Drops the calls that were garbage-collected without being released and returns how many
     * calls still use the connection. A connection with a leaked call takes no new exchanges; one
     * left with none counts as idle since a keep-alive ago, so it is evicted at once.
     */
    public int pruneAndGetAllocationCount(RealConnection connection, long now) {
        java.util.List<java.lang.ref.Reference<ConnectionExchange>> references = connection.calls;
        // i advances only past live references, since remove(i) shifts the next entry into slot i.
        for (int i = 0; i < references.size(); ) {
            if (references.get(i).get() != null) {
                i++;
                continue;
            }
            references.remove(i);
            connection.noNewExchanges = true;
            if (references.isEmpty()) {
                // For example, now 1,000 and a keep-alive of 300 give idleAtNanos 700, already a
                // full keep-alive in the past.
                connection.idleAtNanos = now - keepAliveDurationNanos;
                return 0;
            }
        }
        // Reached when no reference was cleared or only some were; an empty list on entry returns
        // 0 without touching idleAtNanos.
        return references.size();
    }
}
