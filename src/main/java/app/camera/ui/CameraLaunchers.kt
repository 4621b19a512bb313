/*
 * Every class here implements the suspend function type and keeps only the fragment, plus the
 * adapter and view model for the microphone list; completion is accepted but not kept. Most invoke
 * bodies call the top-level suspend function of the same name, which a call with fewer arguments
 * than the constructor resolves to; the zoom, torch, status text and recording state classes call
 * CameraFragment extension functions instead.
 */
package app.camera.ui

import adapters.ItemListAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.viewmodels.MicsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The coroutine blocks CameraFragment launches in its view's lifecycleScope, as classes Java can
 * construct (owner, completion) and hand to launch. Each runs its collector for as long as the
 * view exists.
 */

/** Settings panel (layoutSetting). */
class SettingsPanelStarter(private val self: CameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Resolves to the top-level SettingsPanelStarter, which suspends until the view is destroyed,
     * so the launched coroutine lasts as long as the view.
     */
    override suspend fun invoke(p1: CoroutineScope) = SettingsPanelStarter(self)
}

/** Night-vision panel. */
class NightVisionPanelStarter(private val self: CameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = NightVisionPanelStarter(self)
}

/** Night-vision filter mode. */
class FilterModeStarter(private val self: CameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = FilterModeStarter(self)
}

/** Sound panel. */
class SoundPanelStarter(private val self: CameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = SoundPanelStarter(self)
}

/** Sound-effect preset, collected directly in the view's scope. */
class SoundModeCollector(private val self: CameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Resolves to the top-level SoundModeCollector, which has no repeatOnLifecycle and runs until
     * selectedPreset completes or the scope is cancelled.
     */
    override suspend fun invoke(p1: CoroutineScope) = SoundModeCollector(self)
}

/** Front/back camera. */
class CameraSwitchStarter(private val self: CameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = CameraSwitchStarter(self)
}

/**
 * Zoom: the picked zoom goes to the view model's camera setting (launchZoomSelection), and the
 * camera setting to the camera (CameraSettingsBinder kind 7).
 */
class ZoomSelectionStarter(private val self: CameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // launchZoomSelection launches its own coroutine and returns at once; it must come first,
        // since repeatOnLifecycle below does not return until the view is destroyed.
        self.launchZoomSelection()
        self.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ZoomCollector(self)
        }
    }
}

/** Torch (CameraSettingsBinder kind 8). */
class TorchStarter(private val self: CameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // launchTorch starts its coroutine in the fragment's lifecycleScope and returns the Job,
        // so this block completes immediately while the torch collection goes on.
        self.launchTorch()
    }
}

/** Status text: the elapsed recording time (CameraSettingsBinder kind 9). */
class StatusTextStarter(private val self: CameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Same pattern: launchStatusText launches and returns, so this block ends at once.
     */
    override suspend fun invoke(p1: CoroutineScope) = self.launchStatusText()
}

/** Recording state: record button and the end of a recording (CameraSettingsBinder kind 10). */
class RecordingStateStarter(private val self: CameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = self.launchRecordingState()
}

/** Keeps the microphone list filled while the view exists. */
class MicsLifecycleCollector(
    private val adapter: ItemListAdapter,
    private val self: CameraFragment,
    completion: Continuation<*>?,
    private val micsViewModel: MicsViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The three-argument call cannot match this four-parameter constructor, so it resolves to the
     * same-named suspend function, which receives no completion.
     */
    override suspend fun invoke(p1: CoroutineScope) = MicsLifecycleCollector(adapter, self, micsViewModel)
}
