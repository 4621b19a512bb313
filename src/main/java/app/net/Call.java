/*
 * Holds only the Request a call sends; the reference is fixed at construction.
 */
package app.net;

/**
 * The call a ConnectionExchange serves: the request it sends.
 */
public final class Call {
    public final Request request;

    public Call(Request request) {
        this.request = request;
    }
}
