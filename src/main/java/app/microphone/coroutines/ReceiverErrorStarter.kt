/*
 * Keeps receiverErrorCollector, which feeds eventFlow to a ReceiverMicObserver built with 7,
 * running from view creation to view destruction, including while the fragment is stopped.
 */
package app.microphone.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneFragment

/**
 * Suspends the caller until the view lifecycle reaches DESTROYED, then cancels collection.
 */
suspend fun startReceiverErrorCollector(fragment: ReceiverMicrophoneFragment) =
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        receiverErrorCollector(fragment)
    }
