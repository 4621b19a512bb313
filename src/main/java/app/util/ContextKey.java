/*
 * Pairs a Context with a string key; the static cache map is shared by all instances.
 */
package app.util;

import android.content.Context;

import java.util.HashMap;

public final class ContextKey {
    public static final HashMap cache = new HashMap();
    public final Context context;
    public final String key;

    public ContextKey(Context context, String key) {
        this.context = context;
        this.key = key;
    }
}
