/*
 * Launchable blocks for the transmitting screen: each class takes the activity and a completion it
 * does not keep, and its invoke calls the top-level suspend function of the same name, which the
 * smaller argument count selects over the constructor.
 */
package app.camera.coroutines

import app.camera.pairing.ZoomLevelAdapter
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The transmitting camera screen's collectors as coroutine blocks for the screen's launch calls
 * (new X(activity, null)); each runs the suspend function of the same name.
 */

/** The room server's messages (stateE) as toasts. */
suspend fun TransmitterFlowCollectorJob(transmitter: TransmitterCameraActivity) = ErrorMessageCollector(transmitter).invoke()

class TransmitterFlowLauncher(private val transmitter: TransmitterCameraActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = TransmitterFlowLauncher(transmitter)
}

/**
 * Also carries the zoom levels and the adapter whose chip marks the received level.
 */
class TransmitterItemLauncher(
    private val transmitter: TransmitterCameraActivity,
    private val levels: List<*>,
    private val zoomAdapter: ZoomLevelAdapter,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = TransmitterItemLauncher(transmitter, levels, zoomAdapter)
}

class TransmitterStatusLauncher(private val transmitter: TransmitterCameraActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = TransmitterStatusLauncher(transmitter)
}
