/*
 * Java calls LaunchBlocks.of(launcher) through @JvmStatic, and the overload is picked by the
 * launcher's static type, so every launcher class needs its own of. Each returned block ignores
 * its CoroutineScope argument and completes only when the launcher returns.
 */
package app.camera.coroutines

import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The paired camera screens' launcher classes as the coroutine blocks their launch calls take:
 * each block runs its launcher, which collects while the screen lives.
 */
object LaunchBlocks {
    /**
     * For the SettingsPanel, FlashState, MutedState and Duration launchers, whose invoke wraps
     * repeatOnLifecycle, the block lasts until the transmitting activity is destroyed; these first
     * seven are started through their invoke operator.
     */
    @JvmStatic fun of(launcher: SettingsPanelLauncher): suspend (CoroutineScope) -> Unit = { launcher() }
    @JvmStatic fun of(launcher: FlashStateLauncher): suspend (CoroutineScope) -> Unit = { launcher() }
    @JvmStatic fun of(launcher: MutedStateLauncher): suspend (CoroutineScope) -> Unit = { launcher() }
    @JvmStatic fun of(launcher: DurationLauncher): suspend (CoroutineScope) -> Unit = { launcher() }
    @JvmStatic fun of(launcher: CameraStateLaunchFive): suspend (CoroutineScope) -> Unit = { launcher() }
    @JvmStatic fun of(launcher: CameraStateLaunchSix): suspend (CoroutineScope) -> Unit = { launcher() }
    @JvmStatic fun of(launcher: CameraStateLaunchSeven): suspend (CoroutineScope) -> Unit = { launcher() }
    /**
     * The receiver launchers are started through run() rather than invoke.
     */
    @JvmStatic fun of(launcher: ReceiverCameraCreatedLauncher): suspend (CoroutineScope) -> Unit = { launcher.run() }
    @JvmStatic fun of(launcher: ReceiverCameraFrameLauncher): suspend (CoroutineScope) -> Unit = { launcher.run() }
    @JvmStatic fun of(launcher: ReceiverCameraFrameFlowLauncher): suspend (CoroutineScope) -> Unit = { launcher.run() }
    @JvmStatic fun of(launcher: ReceiverCameraMessageFlowLauncher): suspend (CoroutineScope) -> Unit = { launcher.run() }
    @JvmStatic fun of(launcher: ReceiverCameraStatusFlowLauncher): suspend (CoroutineScope) -> Unit = { launcher.run() }
    @JvmStatic fun of(launcher: ReceiverCameraPreviewFlowLauncher): suspend (CoroutineScope) -> Unit = { launcher.run() }
    @JvmStatic fun of(launcher: ReceiverCameraErrorFlowLauncher): suspend (CoroutineScope) -> Unit = { launcher.run() }
    @JvmStatic fun of(launcher: ReceiverCameraDeviceListFlowLauncher): suspend (CoroutineScope) -> Unit = { launcher.run() }
}

