/*
 * Holds a final reference to its ExchangeCodec and nothing else.
 */
package app.net.connection;

import app.net.http.ExchangeCodec;

/**
 * One request and its response on a connection, written and read through the codec.
 */
public final class Exchange {
    public final ExchangeCodec codec;

    public Exchange(ExchangeCodec codec) {
        this.codec = codec;
    }
}
