/*
 * Collects levelState flow values into a ReceiverMicObserver created with 8, suspending until the
 * collection ends or is cancelled.
 */
package app.microphone.coroutines

import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneFragment

suspend fun receiverEffectCollector(fragment: ReceiverMicrophoneFragment) =
    fragment.receiverViewModel.levelState.flow.collect(ReceiverMicObserver(fragment, 8))
