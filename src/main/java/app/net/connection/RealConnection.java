/*
 * Holds a connection's two sockets with its usage state, which
 * ConnectionPool.pruneAndGetAllocationCount reads and updates.
 */
package app.net.connection;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * A pooled connection: its sockets, the calls that use it and its idle time.
 */
public final class RealConnection {
    public final Socket rawSocket;
    public final Socket socket;
    public final List<Reference<ConnectionExchange>> calls = new ArrayList<>();
    /**
     * Starts at Long.MAX_VALUE; pruning sets it to now minus the keep-alive when the last call
     * reference is dropped.
     */
    public long idleAtNanos = Long.MAX_VALUE;
    /**
     * Set by pruning once any call reference has been found cleared; nothing shown here resets it.
     */
    public boolean noNewExchanges;
    public int successCount;

    public RealConnection(Socket rawSocket, Socket socket) {
        this.rawSocket = rawSocket;
        this.socket = socket;
    }
}
