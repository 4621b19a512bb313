package com.milelia.security.viewmodels

import app.recorder.AudioRecorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.audio.device.AudioDeviceManager
import app.device.DeviceEntry

/** The microphones AudioDeviceManager publishes, keyed by device id, while this model lives. */
class MicsViewModel(
    @JvmField val deviceManager: AudioDeviceManager,
    /** The recorder whose own-voice setting and native streams the camera's microphone picker restarts. */
    @JvmField val mediaCatalog: AudioRecorder?
) : ViewModel() {
    @JvmField val micsState = MutableLiveData<Map<Int, DeviceEntry>>(deviceManager.inputsById.toMap())

    init {
        deviceManager.inputCallbacks.add(this)
    }

    fun onMapChanged(devices: Map<Int, DeviceEntry>) {
        micsState.postValue(devices)
    }

    override fun onCleared() {
        deviceManager.inputCallbacks.remove(this)
    }
}
