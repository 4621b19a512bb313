/*
 * Stores the given context in a final public field that stays fixed for the wrapper's lifetime;
 * callers read the field directly.
 */
package app.device.wrappers;

import android.content.Context;

/**
 * Gives access to the package manager of the context it keeps.
 */
public final class PackageManagerWrapper {
    public final Context context;

    public PackageManagerWrapper(Context context, boolean instantApp) {
        this.context = context;
    }
}
