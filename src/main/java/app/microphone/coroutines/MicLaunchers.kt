package app.microphone.coroutines

import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneFragment
import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The paired microphone screens' coroutine blocks under the names the screens launch them by:
 * each runs one of the collectors in this package while its screen lives.
 */

/** Receiver: the session's connection state. */
class ReceiverFlowLauncher(private val fragment: ReceiverMicrophoneFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ReceiverMicrophoneFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = receiverFlowLauncher(fragment)
}

/** Receiver: error messages. */
class ReceiverEventLauncher(private val fragment: ReceiverMicrophoneFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ReceiverMicrophoneFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = receiverEventLauncher(fragment)
}

/** Receiver: the effect the slider controls. */
class ReceiverLevelLauncher(private val fragment: ReceiverMicrophoneFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ReceiverMicrophoneFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = receiverLevelLauncher(fragment)
}

/** Receiver: the time the session has run. */
class ReceiverStateFlowStarter(private val fragment: ReceiverMicrophoneFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ReceiverMicrophoneFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = startReceiverStateCollector(fragment)
}

/** Receiver: the status text, while the screen is resumed. */
class ReceiverOutputResumedStarter(private val fragment: ReceiverMicrophoneFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ReceiverMicrophoneFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = startReceiverOutputCollector(fragment)
}

/** Receiver: the recording's length. */
class ReceiverRecordFlowStarter(private val fragment: ReceiverMicrophoneFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ReceiverMicrophoneFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = startReceiverRecordCollector(fragment)
}

/** Receiver: the recorder's state. */
class ReceiverFlowStarter(private val fragment: ReceiverMicrophoneFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ReceiverMicrophoneFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = startReceiverFlowCollector(fragment)
}

/** Receiver: the request to leave (the usage limit reached). */
class ReceiverLevelFlowStarter(private val fragment: ReceiverMicrophoneFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ReceiverMicrophoneFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = startReceiverLevelCollector(fragment)
}

/** Transmitter: the session's connection state. */
class TransmitterActivityStarter(private val activity: TransmitterMicrophoneActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: TransmitterMicrophoneActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(p1: CoroutineScope) = startTransmitterActivityCollector(activity)
}

/** Transmitter: error messages. */
class TransmitterModelCollectStarter(private val activity: TransmitterMicrophoneActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: TransmitterMicrophoneActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(p1: CoroutineScope) = startTransmitterModelCollector(activity)
}

/** Transmitter: the settings panel shown or hidden. */
class TransmitterStateCollectStarter(private val activity: TransmitterMicrophoneActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: TransmitterMicrophoneActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(p1: CoroutineScope) = startTransmitterStateCollector(activity)
}

/** Transmitter: the effect the slider controls. */
class TransmitterFlowLauncher(private val activity: TransmitterMicrophoneActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: TransmitterMicrophoneActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(p1: CoroutineScope) = transmitterFlowLauncher(activity)
}

/** Transmitter: the info text, while the screen is resumed. */
class TransmitterResumedLauncher(private val activity: TransmitterMicrophoneActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: TransmitterMicrophoneActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(p1: CoroutineScope) = transmitterResumedLauncher(activity)
}

/** Transmitter: the recording's length. */
class TransmitterTStateLauncher(private val activity: TransmitterMicrophoneActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: TransmitterMicrophoneActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(p1: CoroutineScope) = transmitterTStateLauncher(activity)
}

/** Transmitter: the time the session has run. */
class TransmitterUStateLauncher(private val activity: TransmitterMicrophoneActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: TransmitterMicrophoneActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(p1: CoroutineScope) = transmitterUStateLauncher(activity)
}

/** Transmitter: the request to leave (the usage limit reached). */
class TransmitterWStateLauncher(private val activity: TransmitterMicrophoneActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: TransmitterMicrophoneActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(p1: CoroutineScope) = transmitterWStateLauncher(activity)
}

/** Transmitter: the recorder's state. */
class TransmitterEventLauncher(private val activity: TransmitterMicrophoneActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: TransmitterMicrophoneActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(p1: CoroutineScope) = transmitterEventLauncher(activity)
}
