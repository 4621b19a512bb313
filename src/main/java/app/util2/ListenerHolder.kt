package app.util2

/**
 * Holds what a screen registered while it ran (listeners, tickers) as undo actions, so leaving the
 * screen can take all of them back: unregisterAll() (also stop()) runs and forgets them,
 * release()/clear() also refuses later registrations until start().
 */
class ListenerHolder {
    private val registered = ArrayList<Runnable>()
    private var released = false

    @Synchronized
    fun register(unregister: Runnable) {
        if (released) unregister.run() else registered.add(unregister)
    }

    fun unregisterAll() {
        val taken = synchronized(this) { ArrayList(registered).also { registered.clear() } }
        taken.forEach { it.run() }
    }

    fun stop() = unregisterAll()

    @Synchronized
    fun release() {
        released = true
        registered.clear()
    }

    fun clear() = release()

    @Synchronized
    fun start() {
        released = false
    }

    fun reset() = unregisterAll()
}
