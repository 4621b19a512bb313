/*
 * Looks up sun.misc.Unsafe by reflection on every call and asks it for an instance. No constructor
 * or field initializer runs, so every field keeps its default value.
 */
package app.json;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Allocates an instance without running a constructor (as Gson's UnsafeAllocator does), through
 * sun.misc.Unsafe.allocateInstance.
 */
public final class UnsafeAllocator {
    public static final UnsafeAllocator instance = new UnsafeAllocator();

    private UnsafeAllocator() {
    }

    @SuppressWarnings("unchecked")
    public <T> T newInstance(Class<T> clazz) throws Exception {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        // theUnsafe is a private static field, hence setAccessible and get with a null receiver.
        field.setAccessible(true);
        Object unsafe = field.get(null);
        Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
        return (T) allocate.invoke(unsafe, clazz);
    }
}
