/*
 * Keeps the single-phone camera screen's values as ScreenState holders, many under two or three
 * names that all point to the same holder, so a write through one name reaches collectors of every
 * other. The flows are wrapped as CameraSettingFeed objects for their collectors, and the
 * recording state is mapped into RecordingUpdate values. Zoom goes from the picker's zoomFraction
 * into cameraZoom only through setupCameraSettingsFlow. The view model owns two ElapsedTimer
 * objects and a CameraProvider, and onCleared releases all three.
 */
package com.milelia.security.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.camera.coroutines.CallbackFunction
import app.recording.CameraProvider
import app.util.ElapsedTimer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The single-phone camera screen's state, shared by the activity's fragments (and used on its own
 * by onboarding page three): which bottom panel is open, the night-vision filter and its two
 * intensities, the torch, the zoom, the sound-effect preset, front/back camera, the recording state
 * and its timer, and the camera source that records the video.
 */
class SingleCameraViewModel(application: Application) : AndroidViewModel(application) {
    /** Night-vision panel (button1). */
    @JvmField val firstPanelOpen = ScreenState(false)
    /**
     * Same holder under a second name, not a copy: opening the panel through either name is one
     * state.
     */
    @JvmField val firstPanelOpenState = firstPanelOpen

    /** Sound-effects panel (button3). */
    @JvmField val secondPanelOpen = ScreenState(false)
    @JvmField val secondPanelOpenState = secondPanelOpen

    /** Settings panel: zoom, microphone, front/back (button4). */
    @JvmField val thirdPanelOpen = ScreenState(false)
    @JvmField val thirdPanelOpenState = thirdPanelOpen

    /** Night-vision filter: 0 none, 1 flash, 2 green, 3 white. */
    @JvmField val filterMode = ScreenState(0)
    /**
     * Alias of filterMode; the onboarding mode collector reads this name.
     */
    @JvmField val selectedMode = filterMode

    /** The device can show the filter controls (the GL filters work on every camera). */
    @JvmField val nightVisionSupported = ScreenState(true)

    /** Sound-effect preset the sound seek bar drives: 0 boost, 1 denoiser, 2 balance, 3 compression. */
    @JvmField val selectedPreset = ScreenState(0)
    @JvmField val soundMode = selectedPreset

    /** Front (true) or back camera. */
    @JvmField val optionChecked = ScreenState(false)
    /**
     * Alias of optionChecked, so the camera switch and the front/back setting can never disagree.
     */
    @JvmField val cameraSwitchState = optionChecked

    /** Green and white filter intensities, 0..1, restored on the seek bar. */
    @JvmField var greenIntensity = 0.0f
    /**
     * Plain fields, not flows: changing them notifies nobody, and they only keep the last seek-bar
     * positions for when the bar is shown again.
     */
    @JvmField var whiteIntensity = 0.0f

    /** The zoom the user picked, 0..1 for 1x..4x. */
    @JvmField val zoomFraction = ScreenState(0.0f)

    /** The zoom applied to the camera, set from [zoomFraction] through [setupCameraSettingsFlow]. */
    @JvmField val cameraZoom = ScreenState(0.0f)

    /** Torch: 1.0 on, 0.0 off. */
    @JvmField val flashlight = ScreenState(0.0f)

    /** The torch values as a flow (onboarding page three's switch collector). */
    @JvmField val flashlightState = flashlight.flow

    /** Recording state: 0 none yet, 1 recording, 2 stopped (file saved). */
    @JvmField val recording = ScreenState(0)
    /**
     * recordingState and modeHolder are both the recording holder, so the record button, the timer
     * and any other reader share one 0/1/2 value.
     */
    @JvmField val recordingState = recording
    @JvmField val modeHolder = recording

    /** Elapsed recording time shown as the status text. */
    @JvmField val elapsedTime = ScreenState("")

    /** Torch values for the torch collector (TorchStarter). */
    @JvmField val state = CameraSettingFeed(flashlight.flow)

    /** Status text for the status collector (StatusTextStarter). */
    @JvmField val detector = CameraSettingFeed(elapsedTime.flow)

    /** Recording state for the record-button collector (RecordingStateStarter). */
    @JvmField val video = CameraSettingFeed(recording.flow.map { RecordingUpdate(it != 0, it) })

    /** Ticks elapsedTime once a second while a video is recorded. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val recordingTimer = ElapsedTimer(CallbackFunction(9, this) as Function1<String, Unit>)

    /** The camera listeners of the screen; none tick. */
    @JvmField val listenerHolder = ElapsedTimer(null)

    /** The camera source that records the video (an app.recording.CameraProvider). */
    @JvmField val cameraSource: Any = CameraProvider(application)

    /**
     * Writes filterMode, which selectedMode shares, so onboarding page three's mode collector sees
     * it too; no range check, so a value outside 0..3 is stored as given.
     */
    fun setMode(mode: Int) {
        filterMode.value = mode
    }

    /** Torch on (1.0) or off (0.0). */
    fun setTorch(value: Float) {
        // Goes through the flashlight holder, whose flow feeds both the torch collector (state)
        // and flashlightState; an equal repeated value reaches no collector.
        flashlight.value = value
    }

    /** Takes a value for one of the camera settings: lane 7 is the zoom, 0..1. */
    fun setupCameraSettingsFlow(lane: Int, value: Any?) {
        // Writes cameraZoom only; zoomFraction is left as the picker set it.
        when (lane) {
            // Clamped to 0..1: 0.5 stays 0.5, 1.7 becomes 1.0, -0.2 becomes 0.0. A null or
            // non-number value makes the cast throw.
            ZOOM_LANE -> cameraZoom.value = ((value as Number).toFloat()).coerceIn(0.0f, 1.0f)
            else -> throw IllegalArgumentException("No camera setting lane $lane")
        }
    }

    /**
     * Called once when the owning scope ends; the timers and the camera provider live exactly as
     * long as this view model.
     */
    override fun onCleared() {
        recordingTimer.release()
        // cameraSource is typed Any, so it is cast back to CameraProvider to stop it.
        listenerHolder.release()
        (cameraSource as CameraProvider).stop()
    }

    companion object {
        /**
         * The only lane setupCameraSettingsFlow accepts; every other lane throws
         * IllegalArgumentException.
         */
        const val ZOOM_LANE = 7
    }
}

/** One camera setting's values, as its collector reads them. */
class CameraSettingFeed<T>(@JvmField val values: Flow<T>)

/** The recording state for the record button: whether a recording has begun, and the state. */
class RecordingUpdate(@JvmField val isInitialized: Boolean, @JvmField val qualityLevel: Int)
