/*
 * Okio async timeout whose kind decides what happens when the deadline passes. Kind 0 cancels a
 * ConnectionExchange call, kind 1 closes an HTTP/2 stream and may schedule a ping on its
 * connection, and other kinds close a socket. Kinds 1 and 2 report expiry as
 * SocketTimeoutException, while the rest use the default timeout exception. throwIfTimedOut lets
 * callers check for expiry after leaving the timeout without declaring IOException.
 */
package app.net.connection;

import app.net.http2.Http2Connection;
import app.net.http2.Http2Stream;
import app.net.http2.PingTask;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okio.AsyncTimeout;

public final class TimeoutTask extends AsyncTimeout
{
    private static final Logger LOGGER = Logger.getLogger("okio.Okio");

    public final int kind;
    public final Object target;

    public TimeoutTask(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public IOException newTimeoutException(IOException cause) {
        switch (this.kind)
        {
            case 1:
            {
                // The cause, when present, is attached so the underlying failure stays in the
                // stack trace.
                SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
                if (cause != null) {
                    socketTimeoutException.initCause(cause);
                }
                return socketTimeoutException;
            }
            case 2:
            {
                SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
                if (cause != null) {
                    socketTimeoutException.initCause(cause);
                }
                return socketTimeoutException;
            }
        }
        return super.newTimeoutException(cause);
    }

    @Override
    public final void timedOut() {
        boolean sendPing = false;
        switch (this.kind)
        {
            case 0:
                ((ConnectionExchange) this.target).cancel();
                break;
            case 1:
                ((Http2Stream) this.target).closeLater(6);
                Http2Connection http2Connection = ((Http2Stream) this.target).connection;
                // Counters are read and updated under the connection's monitor, so two timing-out
                // streams cannot both start a ping: with 3 sent and 3 received, sent becomes 4,
                // and a second timeout sees 3 < 4 and skips.
                synchronized (http2Connection) {
                    long received = http2Connection.pongsReceived;
                    long sent = http2Connection.pingsSent;
                    // only one ping may be outstanding at a time
                    if (received >= sent) {
                        http2Connection.pingsSent = sent + 1;
                        // The pong is due within one second, 1,000,000,000 nanoseconds from now.
                        http2Connection.pongDeadlineNanos = System.nanoTime() + 1000000000;
                        sendPing = true;
                    }
                }
                if (sendPing) {
                    try {
                        // The ping is queued on the writer executor outside the lock; if the
                        // executor rejects it, the rejection is swallowed and no ping goes out.
                        http2Connection.writerExecutor.execute(new PingTask(http2Connection, new Object[]{http2Connection.connectionName}));
                    } catch (RejectedExecutionException ignored) {
                        break;
                    }
                }
                break;
            default:
                Socket socket = (Socket) this.target;
                try {
                    socket.close();
                }
                catch (Exception e) {
                    LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
                } catch (final AssertionError e) {
                    // Only an AssertionError that has a cause and a message containing
                    // "getsockname failed" is logged; any other assertion error propagates.
                    if (e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed")) {
                        LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
                    } else {
                        throw e;
                    }
                }
                break;
        }
    }

    public void throwIfTimedOut() {
        try {
            // exit returns true when the deadline fired while the timeout was entered; the
            // exception is then built with no cause.
            if (this.exit()) {
                throw this.newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            // rethrows the timeout without declaring the checked exception
            throw TimeoutTask.<RuntimeException>sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable is rethrown as is, checked or not, and the declared
        // return is never reached.
        throw (T) thrown;
    }
}
