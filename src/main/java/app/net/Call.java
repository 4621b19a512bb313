package app.net;

/**
 * The call a ConnectionExchange serves: the request it sends.
 */
public final class HttpRequest {
    public final Request request;

    public HttpRequest(Request request) {
        this.request = request;
    }
}
