/*
 * Collects the receiver view model's own flow property, not a holder's, into a ReceiverMicObserver
 * built with 1, for as long as the fragment's current view exists.
 */
package app.microphone.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneFragment

internal suspend fun startReceiverRecorderStateCollector(fragment: ReceiverMicrophoneFragment) {
    // Tied to the view lifecycle, so collection stops at onDestroyView, not at fragment destroy.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        fragment.receiverViewModel.flow.collect(ReceiverMicObserver(fragment, 1))
    }
}
