package com.milelia.security.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.device.DeviceEntry

/** The microphones AudioDeviceManager2 publishes, keyed by device id. */
class MicsViewModel : ViewModel() {
    val micsState = MutableLiveData<Map<Int, DeviceEntry>>()

    fun onMapChanged(devices: Map<Int, DeviceEntry>) {
        micsState.postValue(devices)
    }
}
