/*
 * Serializes acquire and release of the inherited ObjectPool behind one shared lock object, so
 * calls from different threads run one at a time; release first rejects a null instance.
 */
package app.pool;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadSafePool extends ObjectPool {
    public final Object lock = new Object();

    public ThreadSafePool(int size) {
        super(size);
    }

    @Override
    public final boolean release(Object instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public final Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
