/*
 * An immutable pair of method and URL strings; neither is checked or normalized here.
 */
package app.net;

/**
 * An HTTP request: method and URL.
 */
public final class Request {
    public final String method;
    public final String url;

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
    }
}
