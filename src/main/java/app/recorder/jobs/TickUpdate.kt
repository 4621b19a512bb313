/*
 * A main-thread task for one tick: running it wraps the length in a RecordingTime and sets it as
 * the view model's duration value.
 */
package app.recorder.jobs

import callbacks.RecordingTime
import com.milelia.security.viewmodels.RecorderViewModel

/**
 * Posted by TickTask to the main thread: the record's length for the screen. The amplitude is
 * the tick's level byte (0 no new sample, -1 a stop).
 */
class TickUpdate(
    private val viewModel: RecorderViewModel,
    @JvmField val amplitude: Byte,
    private val length: Long
) : Runnable {
    override fun run() {
        viewModel.durationFlow.value = RecordingTime(length)
    }
}
