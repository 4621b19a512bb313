/*
 * Collects the receiver view model's stateHolder flow into a ReceiverMicObserver built with 4,
 * starting when the fragment's view reaches CREATED and cancelled when that view is destroyed.
 */
package app.microphone.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneFragment

internal suspend fun startReceiverElapsedTimeCollector(fragment: ReceiverMicrophoneFragment) {
    // Never returns while the view lives; launch separately rather than after another starter in
    // one coroutine.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        fragment.receiverViewModel.stateHolder.flow.collect(ReceiverMicObserver(fragment, 4))
    }
}
