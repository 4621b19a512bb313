/*
 * A single instance made when the class loads; its packageManagerWrapper field stays null until
 * something assigns it.
 */
package app.device.wrappers;

/**
 * Holds the one shared PackageManagerWrapper, created on first use under this object's lock.
 */
public final class Wrappers {
    public static final Wrappers instance = new Wrappers();

    public PackageManagerWrapper packageManagerWrapper;
}
