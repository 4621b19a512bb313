/*
 * A LinkedHashSet keeps each failed address once and iterates in the order the addresses were
 * first added.
 */
package app.net;

import java.net.InetSocketAddress;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The routes that failed recently, so new connections try other routes first.
 */
public final class RouteDatabase {
    public final Set<InetSocketAddress> failedRoutes = new LinkedHashSet<>();
}
