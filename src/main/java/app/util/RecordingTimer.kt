package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Counts running time in whole seconds from start() until stop(), handing the elapsed
 * milliseconds to onTick after each second (and 0 on reset()).
 */
class RecordingTimer(private val scope: CoroutineScope, private val onTick: (Long) -> Unit) {
    private var job: Job? = null
    private var elapsed = 0L

    fun start() {
        if (job?.isActive == true) return
        job = scope.launch {
            while (isActive) {
                delay(1000L)
                elapsed += 1000L
                onTick(elapsed)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    fun reset() {
        elapsed = 0L
        onTick(0L)
    }
}
