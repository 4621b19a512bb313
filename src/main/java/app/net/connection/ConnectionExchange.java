package app.net.connection;

import app.net.Call;
import app.net.HttpClient;
import app.net.Request;
import app.net.RouteDatabase;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.Reference;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/**
 * State of one call on a pooled connection. Fields documented as needing the pool lock are read
 * and written only while synchronized on connectionPool.
 */
public final class ConnectionExchange
{
    public final HttpClient httpClient;
    public final ConnectionPool connectionPool;
    public Object callStackTrace;
    public final Call call;

    public final RouteDatabase routeDatabase;

    /** The connection's current allocation. Only use this while holding the connection pool lock. */
    public RealConnection connection;

    /** Non-null while this exchange is making a request or reading a response. */
    public Exchange exchange;
    public Request request;
    public ExchangeFinder exchangeFinder;

    public final TimeoutTask timeout = new TimeoutTask(0, this);

    /**
     * True if this call is complete and the Connection should be released to
     * the connection pool.
     */
    public boolean noMoreExchanges;
    public boolean timeoutEarlyExit;

    /** True once this call has been canceled. */
    public boolean canceled;
    public boolean exchangeRequestDone;
    public boolean exchangeResponseDone;

    public ConnectionExchange(HttpClient httpClient, Call call) {
        this.httpClient = httpClient;
        this.connectionPool = (ConnectionPool) httpClient.connectionPool.delegate;
        this.call = call;
        this.routeDatabase = (RouteDatabase) httpClient.routeDatabaseFactory.delegate;
        this.timeout.timeout(0, TimeUnit.MILLISECONDS);
    }

    public final void cancel() {
        Exchange exchange;
        RealConnection connectionToCancel;
        // Only the state snapshot is taken under the lock; the codec is cancelled or the socket
        // closed after leaving it. An active exchange takes precedence over a connection still
        // being set up, which takes precedence over the attached connection.
        synchronized (this.connectionPool) {
            this.canceled = true;
            exchange = this.exchange;
            ExchangeFinder finder = this.exchangeFinder;
            connectionToCancel = finder != null ? finder.connectingConnection : null;
            if (connectionToCancel == null) {
                connectionToCancel = this.connection;
            }
        }
        if (exchange != null) {
            exchange.codec.cancel();
        } else if (connectionToCancel != null) {
            Util.closeQuietly(connectionToCancel.rawSocket);
        }
    }

    public final void clearCodec() {
        synchronized (this.connectionPool) {
            // Once noMoreExchanges is set, clearing the exchange here is an error.
            if (this.noMoreExchanges) {
                throw new IllegalStateException();
            }
            this.exchange = null;
        }
    }

    public final IOException complete(Exchange exchange, boolean requestDone, boolean responseDone, IOException iOException) {
        boolean release = true;
        synchronized (this.connectionPool) {
            // A completion from an exchange that is no longer current is ignored, and its
            // exception is passed through unchanged.
            if (exchange != this.exchange) {
                return iOException;
            }
            boolean changed = false;
            if (requestDone) {
                boolean wasDone = this.exchangeRequestDone;
                this.exchangeRequestDone = true;
                changed = !wasDone;
            }
            if (responseDone) {
                if (!this.exchangeResponseDone) {
                    changed = true;
                }
                this.exchangeResponseDone = true;
            }
            // Release happens only when both halves are done and this call changed one of the
            // flags, so a repeated completion does not count a success twice. Example: requestDone
            // alone keeps the exchange, and a later responseDone releases it.
            if (!this.exchangeRequestDone || !this.exchangeResponseDone || !changed) {
                release = false;
            }
            if (release) {
                exchange.codec.connection().successCount++;
                this.exchange = null;
            }
        }
        return release ? maybeReleaseConnection(iOException, false) : iOException;
    }

    public final boolean isCanceled() {
        synchronized (this.connectionPool) {
            return this.canceled;
        }
    }

    public final IOException maybeReleaseConnection(IOException iOException, boolean force) {
        Socket socket;
        boolean callEnded;
        synchronized (this.connectionPool) {
            // Forcing a release while an exchange is still active is a usage error.
            if (force && this.exchange != null) {
                throw new IllegalStateException("cannot release connection while it is in use");
            }
            socket = this.connection != null && this.exchange == null && (force || this.noMoreExchanges) ? detachSocket() : null;
            callEnded = this.noMoreExchanges && this.exchange == null;
        }
        // The socket is closed outside the lock. It is null unless the connection left the pool.
        Util.closeQuietly(socket);
        if (callEnded) {
            // Once the call has ended and the timeout fired, the result becomes an
            // InterruptedIOException("timeout") that chains the original exception.
            if (!this.timeoutEarlyExit && this.timeout.exit()) {
                InterruptedIOException interruptedIOException = new InterruptedIOException("timeout");
                if (iOException != null) {
                    interruptedIOException.initCause(iOException);
                }
                iOException = interruptedIOException;
            }
        }
        return iOException;
    }

    public final IOException noMoreExchanges(IOException iOException) {
        synchronized (this.connectionPool) {
            this.noMoreExchanges = true;
        }
        return maybeReleaseConnection(iOException, false);
    }

    /**
     * Removes this call from its connection. Returns the socket to close when the
     * connection became idle and has to leave the pool, else null.
     */
    public final Socket detachSocket() {
        // The caller must hold the pool lock. The call is found by identity among the connection's
        // references, and not finding it throws IllegalStateException.
        RealConnection released = this.connection;
        List<?> list = released.calls;
        int size = list.size();
        int index = -1;
        for (int i = 0; i < size; i++) {
            if (((Reference<?>) list.get(i)).get() == this) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            this.connection = null;
            list.remove(index);
            if (list.isEmpty()) {
                released.idleAtNanos = System.nanoTime();
                ConnectionPool pool = this.connectionPool;
                // A connection that refuses new exchanges, or a pool that keeps no idle
                // connections, drops the connection and returns its socket for closing. Otherwise
                // threads waiting on the pool monitor are woken.
                if (released.noNewExchanges || pool.maxIdleConnections == 0) {
                    pool.connections.remove(released);
                    return released.socket;
                }
                pool.notifyAll();
                return null;
            }
            return null;
        }
        throw new IllegalStateException();
    }
}
