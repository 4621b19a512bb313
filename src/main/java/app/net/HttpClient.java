/*
 * Wraps each constructor argument in its own Slot; both slots and their delegates are final, so
 * the client's pool and factory never change after construction.
 */
package app.net;

/**
 * The client a call runs on: its connection pool and its per-call factory, each held in a slot
 * whose delegate the call reads.
 */
public final class HttpClient {
    public final Slot connectionPool;
    public final Slot routeDatabaseFactory;

    public HttpClient(Object connectionPool, Object routeDatabaseFactory) {
        this.connectionPool = new Slot(connectionPool);
        this.routeDatabaseFactory = new Slot(routeDatabaseFactory);
    }

    /** Holds the object that does the work. */
    public static final class Slot {
        public final Object delegate;

        public Slot(Object delegate) {
            this.delegate = delegate;
        }
    }
}
