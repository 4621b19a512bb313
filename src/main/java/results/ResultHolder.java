/*
 * Single-method interface, so a lambda or method reference can implement it.
 */
package results;

/**
 * Provides a value when asked.
 */
public interface ResultHolder {
    Object get();
}
