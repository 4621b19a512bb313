/*
 * connectingConnection is null until assigned and can be replaced at any time.
 */
package app.net.connection;

/**
 * Finds a connection for an exchange; holds the one it is still connecting.
 */
public final class ExchangeFinder {
    public RealConnection connectingConnection;
}
