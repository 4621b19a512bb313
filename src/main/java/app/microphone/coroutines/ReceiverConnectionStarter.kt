/*
 * Collects micState through receiverConnectionCollector while the current view exists; at CREATED
 * the block runs once per view and is cancelled at onDestroyView.
 */
package app.microphone.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneFragment

/**
 * Tied to the view lifecycle: collection is cancelled when the view is destroyed.
 */
suspend fun startReceiverConnectionCollector(fragment: ReceiverMicrophoneFragment) =
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        receiverConnectionCollector(fragment)
    }
