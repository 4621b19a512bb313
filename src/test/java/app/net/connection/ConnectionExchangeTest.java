/*
 * Checks that when a call ends its last exchange, a pool allowing no idle connections drops the
 * connection and closes its socket. The state noMoreExchanges works on is wired by hand. The call
 * is held by the connection through a weak reference, the connection sits in the pool, and the
 * call points back at it.
 */
package app.net.connection;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.net.Call;
import app.net.HttpClient;
import app.net.Request;
import app.net.RouteDatabase;

import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionExchangeTest {

    @Test
    public void endedCallLeavesAPoolThatKeepsNoIdleConnectionsAndClosesTheSocket() {
        ConnectionPool pool = new ConnectionPool(0, 5, TimeUnit.MINUTES);
        ConnectionExchange call = new ConnectionExchange(new HttpClient(pool, new RouteDatabase()),
                new Call(new Request("GET", "http://localhost/")));
        Socket socket = new Socket();
        // The same unconnected socket is passed for both constructor arguments, so closing either
        // one shows on the single socket checked below.
        RealConnection connection = new RealConnection(socket, socket);
        connection.calls.add(new WeakReference<>(call));
        pool.connections.add(connection);
        call.connection = connection;

        // A null exception is passed in, and the result must also be null.
        assertNull(call.noMoreExchanges(null));

        // All three effects must follow from this one call: the socket is closed, the pool is
        // emptied, and the call's link to the connection is cleared.
        assertTrue(socket.isClosed());
        assertTrue(pool.connections.isEmpty());
        assertNull(call.connection);
    }
}
