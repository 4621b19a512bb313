/*
 * Collects the fragment view model's micState flow, handing each value to a ReceiverMicObserver
 * created with 6.
 */
package app.microphone.coroutines

import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneFragment

suspend fun receiverConnectionCollector(fragment: ReceiverMicrophoneFragment) =
    fragment.receiverViewModel.micState.flow.collect(ReceiverMicObserver(fragment, 6))
