package app.session

import kotlinx.coroutines.flow.MutableStateFlow

/** Set once a paired screen's time is used up; its [flow] ends the screen. */
class UsageFlag {
    @JvmField val flow = MutableStateFlow(false)

    fun update(reached: Boolean) {
        flow.value = reached
    }
}
