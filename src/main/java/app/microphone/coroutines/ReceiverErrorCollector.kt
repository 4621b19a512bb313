/*
 * Collects eventFlow into a ReceiverMicObserver created with 7, the same observer class the other
 * two collectors use with their own integers.
 */
package app.microphone.coroutines

import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneFragment

suspend fun receiverErrorCollector(fragment: ReceiverMicrophoneFragment) =
    fragment.receiverViewModel.eventFlow.collect(ReceiverMicObserver(fragment, 7))
