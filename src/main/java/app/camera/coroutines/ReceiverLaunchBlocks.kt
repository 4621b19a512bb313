/*
 * Gives the receiving screen's collectors the suspend function type that launch accepts, so Java
 * can build each one and launch it. The completion argument is accepted but not kept, and the
 * scope passed to invoke is not forwarded.
 */
package app.camera.coroutines

import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The receiving camera screen's collectors as coroutine blocks for the screen's launch calls
 * (new X(fragment, null)); each runs the suspend function of the same name.
 */

/** The screen's flows of Strings, Longs and Booleans go to ReceiverCameraObserver kinds 9 to 13. */
typealias RecordingStateCollector = ReceiverCameraObserver

/**
 * A one-argument call cannot match this two-parameter constructor, so it resolves to the top-level
 * suspend function of the same name; every class below relies on the same rule.
 */
class ReceiverStateLauncher(private val receiver: ReceiverCameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = ReceiverStateLauncher(receiver)
}

class ReceiverCollectorLauncher(private val receiver: ReceiverCameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = ReceiverCollectorLauncher(receiver)
}

class ReceiverLifecycleCollector(private val receiver: ReceiverCameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = ReceiverLifecycleCollector(receiver)
}

/** The remote torch's value (resultFlow), while the view exists. */
class ReceiverResultLauncher(private val receiver: ReceiverCameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = ReceiverResultLauncher(receiver)
}

/** The sound panel's visibility (valueFlow), while the view exists. */
class ReceiverValueLauncher(private val receiver: ReceiverCameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = ReceiverValueLauncher(receiver)
}

/** The session's status (statusFlow) as a lifecycle block: connected, on break, no transmitter. */
fun ReceiverGCollectorJob(receiver: ReceiverCameraFragment): suspend CoroutineScope.() -> Unit =
    { ReceiverStatusCollectorJob(receiver) }

