/*
 * Wraps one InetSocketAddress, set once; equals is not overridden, so two Routes compare by
 * identity.
 */
package app.net;

import java.net.InetSocketAddress;

/** A concrete route to a server (OkHttp Route): the socket address connected to. */
public final class Route {
    public final InetSocketAddress address;

    public Route(InetSocketAddress address) {
        this.address = address;
    }
}
