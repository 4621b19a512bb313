/*
 * Gives access to the connection that one request and response exchange runs on, and a way to
 * cancel that stream.
 */
package app.net.http;

import app.net.connection.RealConnection;

/**
 * Encodes requests and decodes responses on one connection.
 */
public interface ExchangeCodec {
    RealConnection connection();

    /** Cancels the stream; closes the connection's socket when the protocol has no way to. */
    void cancel();
}
