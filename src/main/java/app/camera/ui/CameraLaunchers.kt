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
class CameraStateFlowStarterJ(private val self: CameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = CameraStateFlowStarterJ(self)
}

/** Night-vision panel. */
class CameraStateFlowStarterN(private val self: CameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = CameraStateFlowStarterN(self)
}

/** Night-vision filter mode. */
class CameraStateFlowStarterR(private val self: CameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = CameraStateFlowStarterR(self)
}

/** Sound panel. */
class CameraStateFlowStarterP(private val self: CameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = CameraStateFlowStarterP(self)
}

/** Sound-effect preset, collected directly in the view's scope. */
class CameraStateFlowCollectorT(private val self: CameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = CameraStateFlowCollectorT(self)
}

/** Front/back camera. */
class SingleCameraLifecycleStarter(private val self: CameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = SingleCameraLifecycleStarter(self)
}

/**
 * Zoom: the picked zoom goes to the view model's camera setting (cameraSetupLaunch), and the
 * camera setting to the camera (CameraSettingsBinder kind 7).
 */
class CameraSetupLaunch(private val self: CameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        self.cameraSetupLaunch()
        self.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            CameraStateFlowCollectorF(self)
        }
    }
}

/** Torch (CameraSettingsBinder kind 8). */
class CameraStateLaunch(private val self: CameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        self.cameraStateLaunch()
    }
}

/** Status text: the elapsed recording time (CameraSettingsBinder kind 9). */
class CameraDetectorLaunch(private val self: CameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = self.cameraDetectorLaunch()
}

/** Recording state: record button and the end of a recording (CameraSettingsBinder kind 10). */
class CameraVideoLaunch(private val self: CameraFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = self.cameraVideoLaunch()
}

/** Keeps the microphone list filled while the view exists. */
class MicsLifecycleCollector(
    private val adapter: ItemListAdapter,
    private val self: CameraFragment,
    completion: Continuation<*>?,
    private val micsViewModel: MicsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = MicsLifecycleCollector(adapter, self, micsViewModel)
}
