package com.milelia.security.viewmodels

import android.app.Application
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.remote.RemoteApi
import app.session.FlowHolder
import app.session.RoomRepository
import app.session.SessionController
import app.session.UsageFlag
import app.session.UsageLimiter
import app.session.UsageTracker
import app.util.RecordingTimer
import app.util.CameraRoomCode
import app.util.TokenHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The transmitting camera screen's state (activity-scoped): the session it publishes the camera
 * into under this phone's room code, the settings panel, the mute state, the remote commands
 * (the receiver's torch and zoom), the session's running time and the paired time left.
 */
class RemoteCameraViewModel(application: Application) : AndroidViewModel(application) {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(application)

    @JvmField val usageLimiter = UsageLimiter(prefs)
    @JvmField val controller = SessionController(application, usageLimiter)
    @JvmField val sessionController: Any = controller
    @JvmField val tokBoxManager: Any = controller
    @JvmField val tokboxUsageManager = UsageTracker(usageLimiter, controller)
    @JvmField val usageLimitReached = UsageFlag()
    internal val roomRepository = RoomRepository(RemoteApi.fromSettings(prefs), controller)

    /** The settings panel: shown or hidden. */
    @JvmField val mutableSettingsVisible = MutableStateFlow(false)
    @JvmField val settingsVisible: StateFlow<Boolean> = mutableSettingsVisible
    @JvmField val cameraModel = FlowHolder(false)

    /** The torch as the transmitter has it. */
    @JvmField val modelFlow: StateFlow<Boolean> = controller.flashEnabled

    /** Whether the published sound is on. */
    @JvmField val audioEnabled: StateFlow<Boolean> = controller.mutableAudioEnabled

    @JvmField val muted = MutableStateFlow(false)
    @JvmField val stateL: StateFlow<Boolean> = muted

    /** The session's running time since the receiver came, in milliseconds. */
    @JvmField val stateM = MutableStateFlow(0L)
    @JvmField val durationTimer = RecordingTimer(viewModelScope) { stateM.value = it }

    /** The paired time left today, in milliseconds. */
    @JvmField val stateN: StateFlow<Long> = usageLimiter.dailyRemaining

    /** True once the paired time is used up: the screen ends. */
    @JvmField val stateP: StateFlow<Boolean> = usageLimitReached.flow

    /** The session: 0 idle, 1 ended (the usage limit), 2 the receiver is there, 3 waiting, 4 it left. */
    @JvmField val stateD: StateFlow<Int> = controller.sessionState

    /** The room server's messages. */
    private val messages = MutableSharedFlow<String>(extraBufferCapacity = 4)
    @JvmField val stateE: SharedFlow<String> = messages

    /** The receiver's torch command (1.0 on, 0.0 off) and zoom command. */
    @JvmField val statusFlow: StateFlow<Float> = controller.flashlightValue
    @JvmField val itemsFlow: StateFlow<Float> = controller.zoomValue

    init {
        viewModelScope.launch { mutableSettingsVisible.collect { cameraModel.flow.value = it } }
        viewModelScope.launch {
            controller.sessionState.collect { if (it != 2) durationTimer.stop() }
        }
        viewModelScope.launch {
            usageLimiter.dailyRemaining.collect {
                if (!tokboxUsageManager.isActive()) usageLimitReached.update(true)
            }
        }
        viewModelScope.launch { roomRepository.messages.collect { messages.tryEmit(it.toString()) } }
    }

    /** Opens this phone's room (its code is CameraRoomCode's) and publishes into its session. */
    suspend fun openRoom() {
        if (!tokboxUsageManager.isActive()) {
            usageLimitReached.update(true)
            return
        }
        roomRepository.login(CameraRoomCode.code(), TokenHelper.token(), false)
    }

    override fun onCleared() {
        durationTimer.stop()
        controller.closeSession()
    }
}
