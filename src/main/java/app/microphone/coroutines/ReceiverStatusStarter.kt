/*
 * Collects outputHolder's flow into a ReceiverMicObserver built with 2 only while the fragment's
 * view is resumed; each resume builds a new observer, and the call returns when the view is
 * destroyed.
 */
package app.microphone.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneFragment

internal suspend fun startReceiverStatusCollector(fragment: ReceiverMicrophoneFragment) {
    // RESUMED: collection is cancelled on pause and starts again with a fresh collect on every
    // resume.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        fragment.receiverViewModel.outputHolder.flow.collect(ReceiverMicObserver(fragment, 2))
    }
}
