/*
 * A single-method factory: create returns an instance of the type it serves.
 */
package app.json;

/** Creates an instance of a type (Gson ObjectConstructor). */
public interface InstanceFactory {
    Object create();
}
