/*
 * Carries just the host name string, fixed at construction and not validated here.
 */
package app.net;

/** A request to resolve a host name (the key handed to a {@link app.resolve.Resolver}). */
public final class ResolveRequest {
    public final String host;

    public ResolveRequest(String host) {
        this.host = host;
    }
}
