/*
 * A single-method contract; what the request and the result are is up to each implementation.
 */
package app.resolve;

/** Resolves a request to its result, or null when it has none. */
public interface Resolver {
    Object resolve(Object request);
}
