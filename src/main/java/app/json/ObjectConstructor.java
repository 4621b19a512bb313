package app.json;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Allocates an instance without running a constructor (Gson UnsafeAllocator), through
 * sun.misc.Unsafe.allocateInstance.
 */
public final class ObjectConstructor {
    public static final ObjectConstructor instance = new ObjectConstructor();

    private ObjectConstructor() {
    }

    @SuppressWarnings("unchecked")
    public <T> T newInstance(Class<T> clazz) throws Exception {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Object unsafe = field.get(null);
        Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
        return (T) allocate.invoke(unsafe, clazz);
    }
}
