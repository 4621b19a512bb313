package app.camera.coroutines

import app.camera.pairing.PairingCallback
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The transmitting camera screen's collectors as coroutine blocks for the screen's launch calls
 * (new X(activity, null)); each runs the suspend function of the same name.
 */

/** The zoom level the receiver asked for marks its chip (TransmitterItemCollector kind 1). */
typealias DeviceListCollector = TransmitterItemCollector

/** The settings panel's visibility (CameraStateCollector kind 0). */
typealias CameraModelFlowCollector = TransmitterCameraModelFlowCollector

/** The room server's messages (stateE) as toasts. */
suspend fun TransmitterFlowCollectorJob(transmitter: TransmitterCameraActivity) = ModelFlowCollectorE(transmitter).invoke()

class TransmitterFlowLauncher(private val transmitter: TransmitterCameraActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = TransmitterFlowLauncher(transmitter)
}

class TransmitterItemLauncher(
    private val transmitter: TransmitterCameraActivity,
    private val newDevices: List<*>,
    private val pairingCallback: PairingCallback,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = TransmitterItemLauncher(transmitter, newDevices, pairingCallback)
}

class TransmitterStatusLauncher(private val transmitter: TransmitterCameraActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = TransmitterStatusLauncher(transmitter)
}
