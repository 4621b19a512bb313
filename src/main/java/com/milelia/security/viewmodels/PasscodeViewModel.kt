package com.milelia.security.viewmodels

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.data.OnboardingBinding
import app.model.PasscodeStep
import kotlinx.coroutines.flow.StateFlow

class PasscodeViewModel(@JvmField val prefs: SharedPreferences) : ViewModel() {
    @JvmField
    val store = OnboardingBinding(prefs)

    @JvmField
    val mode: StateFlow<PasscodeStep> = store.mode

    @JvmField
    val secondCode: StateFlow<List<Int>> = store.secondCode

    fun hasPasscode(): Boolean = !prefs.getString("sp_passcode", "").isNullOrEmpty()

    fun setPasscodeJustEntered(justEntered: Boolean) {
        prefs.edit().putBoolean("sp_passcode_just_entered", justEntered).apply()
    }
}
