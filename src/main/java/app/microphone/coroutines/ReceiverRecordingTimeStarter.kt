/*
 * Collects recordHolder's flow into a ReceiverMicObserver built with 3 while the fragment's
 * current view exists; the call returns only once that view is destroyed.
 */
package app.microphone.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneFragment

internal suspend fun startReceiverRecordingTimeCollector(fragment: ReceiverMicrophoneFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // A new observer per collect, so observer state does not carry over to a recreated view.
        fragment.receiverViewModel.recordHolder.flow.collect(ReceiverMicObserver(fragment, 3))
    }
}
