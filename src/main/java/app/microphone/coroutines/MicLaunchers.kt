/*
 * Each class is a suspend function of a CoroutineScope, a type that launch accepts as its block.
 * On invoke, it calls one top-level collector function with its screen and suspends until that
 * function returns. Receiver launchers hold a ReceiverMicrophoneFragment, and transmitter
 * launchers hold a TransmitterMicrophoneActivity. The scope passed in is never used. Cancelling
 * the launched job reaches the collector directly, as the launcher adds no handling of its own.
 */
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
class ReceiverConnectionLauncher(private val fragment: ReceiverMicrophoneFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The second constructor takes a completion continuation and drops it; the launcher keeps only
     * the fragment.
     */
    constructor(fragment: ReceiverMicrophoneFragment, completion: Continuation<*>?) : this(fragment)

    /**
     * Suspends for as long as the connection collector runs for this fragment.
     */
    override suspend fun invoke(p1: CoroutineScope) = startReceiverConnectionCollector(fragment)
}

/** Receiver: error messages. */
class ReceiverErrorLauncher(private val fragment: ReceiverMicrophoneFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * As with the other receiver launchers, the completion passed here is ignored.
     */
    constructor(fragment: ReceiverMicrophoneFragment, completion: Continuation<*>?) : this(fragment)

    /**
     * Returns when the error collector returns; the scope argument is never read.
     */
    override suspend fun invoke(p1: CoroutineScope) = startReceiverErrorCollector(fragment)
}

/** Receiver: the effect the slider controls. */
class ReceiverEffectLauncher(private val fragment: ReceiverMicrophoneFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ReceiverMicrophoneFragment, completion: Continuation<*>?) : this(fragment)

    /**
     * The effect collector gets the fragment but not the scope.
     */
    override suspend fun invoke(p1: CoroutineScope) = startReceiverEffectCollector(fragment)
}

/** Receiver: the time the session has run. */
class ReceiverElapsedTimeLauncher(private val fragment: ReceiverMicrophoneFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ReceiverMicrophoneFragment, completion: Continuation<*>?) : this(fragment)

    /**
     * Suspends while the elapsed-time collector runs; cancelling the launching job cancels this
     * call.
     */
    override suspend fun invoke(p1: CoroutineScope) = startReceiverElapsedTimeCollector(fragment)
}

/** Receiver: the status text, while the screen is resumed. */
class ReceiverStatusLauncher(private val fragment: ReceiverMicrophoneFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ReceiverMicrophoneFragment, completion: Continuation<*>?) : this(fragment)

    /**
     * One call per launch; launching twice runs two status collectors side by side.
     */
    override suspend fun invoke(p1: CoroutineScope) = startReceiverStatusCollector(fragment)
}

/** Receiver: the recording's length. */
class ReceiverRecordingTimeLauncher(private val fragment: ReceiverMicrophoneFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ReceiverMicrophoneFragment, completion: Continuation<*>?) : this(fragment)

    /**
     * Passes the fragment to the recording-time collector and suspends until that collector
     * completes.
     */
    override suspend fun invoke(p1: CoroutineScope) = startReceiverRecordingTimeCollector(fragment)
}

/** Receiver: the recorder's state. */
class ReceiverRecorderStateLauncher(private val fragment: ReceiverMicrophoneFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ReceiverMicrophoneFragment, completion: Continuation<*>?) : this(fragment)

    /**
     * Same shape as the others: the recorder-state collector gets only the fragment.
     */
    override suspend fun invoke(p1: CoroutineScope) = startReceiverRecorderStateCollector(fragment)
}

/** Receiver: the request to leave (the usage limit reached). */
class ReceiverLeaveLauncher(private val fragment: ReceiverMicrophoneFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ReceiverMicrophoneFragment, completion: Continuation<*>?) : this(fragment)

    /**
     * Suspends until the leave collector returns, so the launched job ends only then.
     */
    override suspend fun invoke(p1: CoroutineScope) = startReceiverLeaveCollector(fragment)
}

/** Transmitter: the session's connection state. */
class TransmitterConnectionLauncher(private val activity: TransmitterMicrophoneActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Transmitter launchers hold the activity; the completion argument is dropped, as on the
     * receiver side.
     */
    constructor(activity: TransmitterMicrophoneActivity, completion: Continuation<*>?) : this(activity)

    /**
     * Suspends while the transmitter's connection collector runs for this activity.
     */
    override suspend fun invoke(p1: CoroutineScope) = startTransmitterConnectionCollector(activity)
}

/** Transmitter: error messages. */
class TransmitterErrorLauncher(private val activity: TransmitterMicrophoneActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: TransmitterMicrophoneActivity, completion: Continuation<*>?) : this(activity)

    /**
     * The error collector gets the activity; the scope argument is unused.
     */
    override suspend fun invoke(p1: CoroutineScope) = startTransmitterErrorCollector(activity)
}

/** Transmitter: the settings panel shown or hidden. */
class TransmitterSettingsPanelLauncher(private val activity: TransmitterMicrophoneActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: TransmitterMicrophoneActivity, completion: Continuation<*>?) : this(activity)

    /**
     * Suspends for the life of the settings-panel collector.
     */
    override suspend fun invoke(p1: CoroutineScope) = startTransmitterSettingsPanelCollector(activity)
}

/** Transmitter: the effect the slider controls. */
class TransmitterEffectLauncher(private val activity: TransmitterMicrophoneActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: TransmitterMicrophoneActivity, completion: Continuation<*>?) : this(activity)

    /**
     * Runs the effect collector for the activity and returns when that collector does.
     */
    override suspend fun invoke(p1: CoroutineScope) = startTransmitterEffectCollector(activity)
}

/** Transmitter: the info text, while the screen is resumed. */
class TransmitterInfoLauncher(private val activity: TransmitterMicrophoneActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: TransmitterMicrophoneActivity, completion: Continuation<*>?) : this(activity)

    /**
     * One info collector per launch; the job completes when it returns.
     */
    override suspend fun invoke(p1: CoroutineScope) = startTransmitterInfoCollector(activity)
}

/** Transmitter: the recording's length. */
class TransmitterRecordingTimeLauncher(private val activity: TransmitterMicrophoneActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: TransmitterMicrophoneActivity, completion: Continuation<*>?) : this(activity)

    /**
     * Passes the activity to the recording-time collector.
     */
    override suspend fun invoke(p1: CoroutineScope) = startTransmitterRecordingTimeCollector(activity)
}

/** Transmitter: the time the session has run. */
class TransmitterElapsedTimeLauncher(private val activity: TransmitterMicrophoneActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: TransmitterMicrophoneActivity, completion: Continuation<*>?) : this(activity)

    /**
     * Suspends while the elapsed-time collector runs for the activity.
     */
    override suspend fun invoke(p1: CoroutineScope) = startTransmitterElapsedTimeCollector(activity)
}

/** Transmitter: the request to leave (the usage limit reached). */
class TransmitterLeaveLauncher(private val activity: TransmitterMicrophoneActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: TransmitterMicrophoneActivity, completion: Continuation<*>?) : this(activity)

    /**
     * Returns once the leave collector returns.
     */
    override suspend fun invoke(p1: CoroutineScope) = startTransmitterLeaveCollector(activity)
}

/** Transmitter: the recorder's state. */
class TransmitterRecorderStateLauncher(private val activity: TransmitterMicrophoneActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: TransmitterMicrophoneActivity, completion: Continuation<*>?) : this(activity)

    /**
     * The recorder-state collector gets the activity; the scope is not passed on.
     */
    override suspend fun invoke(p1: CoroutineScope) = startTransmitterRecorderStateCollector(activity)
}
