/*
 * Formats a constructor as the full name of its class followed by the simple names of its
 * parameter types.
 */
package app.json.reflect;

import java.lang.reflect.Constructor;

/** Gson's ReflectionHelper: readable names of reflected members. */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    /** "Type(ParamType, ParamType)". */
    public static String constructorToString(Constructor<?> constructor) {
        StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] params = constructor.getParameterTypes();
        for (int i = 0; i < params.length; i++) {
            if (i > 0) {
                text.append(", ");
            }
            // E.g. the ArrayList constructor taking a Collection gives
            // "java.util.ArrayList(Collection)", and a no-argument constructor gives "Name()".
            text.append(params[i].getSimpleName());
        }
        return text.append(')').toString();
    }
}
