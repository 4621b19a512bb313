/*
 * Keeps the secret camera screen's values in ScreenState holders and owns the elapsed-time timer.
 * The timer reports its ticks to this view model through a CallbackFunction built with kind 8 and
 * this instance.
 */
package com.milelia.security.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.camera.coroutines.CallbackFunction
import app.util.ElapsedTimer

/**
 * The secret camera's state: front (true) or back camera, the time a secret video has been
 * recording (ticked by [timer]), and how many secret photos were saved.
 */
class SecretCameraViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val switchChecked = ScreenState(false)
    @JvmField val elapsedTime = ScreenState("")
    @JvmField val photosTaken = ScreenState(0)
    @Suppress("UNCHECKED_CAST")
    @JvmField val timer = ElapsedTimer(CallbackFunction(8, this) as Function1<String, Unit>)

    /**
     * Releases the timer when the view model goes, since the timer's callback holds this instance.
     */
    override fun onCleared() {
        timer.release()
    }
}
