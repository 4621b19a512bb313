/*
 * Observable state of passcode entry: two digit lists that start empty and a step that starts at
 * SELECT_TEMP_CODE. Entry code copies a list, adds to the copy and sets it back, so observers see
 * every change.
 */
package app.data

import android.content.SharedPreferences
import app.model.PasscodeStep
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The passcode being created: the digits of each round, the current round, and the preferences
 * the confirmed code is saved to.
 */
class PasscodeStore(@JvmField val preferences: SharedPreferences) {
    @JvmField
    val firstCode = MutableStateFlow<List<Int>>(emptyList())

    @JvmField
    val secondCode = MutableStateFlow<List<Int>>(emptyList())

    @JvmField
    val mode = MutableStateFlow(PasscodeStep.SELECT_TEMP_CODE)
}
