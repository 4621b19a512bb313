/*
 * Collects the receiver view model's levelHolder flow into a ReceiverMicObserver built with 5; if
 * that flow completes, the call still suspends until the fragment's view is destroyed.
 */
package app.microphone.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneFragment

internal suspend fun startReceiverLeaveCollector(fragment: ReceiverMicrophoneFragment) {
    // Keeps collecting from view creation until onDestroyView, including while the fragment is
    // paused or stopped.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        fragment.receiverViewModel.levelHolder.flow.collect(ReceiverMicObserver(fragment, 5))
    }
}
