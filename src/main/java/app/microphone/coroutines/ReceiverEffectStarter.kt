/*
 * Runs receiverEffectCollector (levelState, observer built with 8) on the fragment's view
 * lifecycle; the call suspends until the view is destroyed, which cancels the collection.
 */
package app.microphone.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneFragment

/**
 * The CREATED state keeps level updates flowing even while the view is stopped.
 */
suspend fun startReceiverEffectCollector(fragment: ReceiverMicrophoneFragment) =
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        receiverEffectCollector(fragment)
    }
