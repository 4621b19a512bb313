package app.pool

import androidx.core.util.Pools.Pool

/**
 * Fixed-capacity object pool.
 */
open class ObjectPool(maxSize: Int) : Pool<Any> {

    companion object {
        const val DEFAULT_MAX_POOL_SIZE = 256
    }

    /**
     * The pool to hold the actual objects.
     */
    @JvmField
    val pool: Array<Any?>

    /**
     * The current pool size.
     */
    @JvmField
    var size: Int = 0

    /**
     * Creates a pool that holds at most [maxSize] objects.
     * @param maxSize The max size of object pool.
     */
    init {
        require(maxSize > 0) {"The max pool size must be > 0"}
        pool = arrayOfNulls(maxSize)
    }

    constructor() : this(DEFAULT_MAX_POOL_SIZE)

    /**
     * Duplicates are found by identity (===), not equals, so equal but distinct objects can both
     * be pooled. Each release scans all pooled objects.
     */
    override fun release(instance: Any): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) throw IllegalStateException("Already in the pool!");

        }
        // When full, the instance is not stored and false is returned.
        if (size < pool.size) {
            pool[size++] = instance
            return true
        }
        return false
    }

    override fun acquire(): Any? {
        // Last in, first out. Returns null when empty.
        return if (size > 0) {
            --size
            val result = pool[size]
            // Clearing the slot stops the pool from holding a reference to an object it has handed
            // out.
            pool[size] = null
            result
        } else {
            null
        }
    }

    /**
     * Adds an object to the pool without checking whether it is already pooled.
     * The object is dropped when the pool is full.
     *
     * @param obj the object to be added.
     */
    open fun recycle(obj: Any?) {
        if (size < pool.size) {
            // Null can be stored here, so acquire may then return null while size was above zero.
            pool[size++] = obj
        }
    }
}
