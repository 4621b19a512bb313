/*
 * Holds one screen value in a private MutableStateFlow and hands out read-only views of it. Writes
 * through set or value and reads through flow, stateFlow or state all reach the same flow. A
 * collector that falls behind sees only the newest value, not every write.
 */
package com.milelia.security.viewmodels

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One piece of a screen's state: a MutableStateFlow that the screen writes with [set] (or
 * [setValue]) and reads back, as a read-only StateFlow, under the names its callers use
 * ([flow], [stateFlow], [state]) — all the same flow.
 */
class ScreenState<T>(initial: T) {
    /**
     * Kept private so only set and the value setter can write; every public flow is a read-only
     * view of this one.
     */
    private val mutable = MutableStateFlow(initial)

    @JvmField val flow: StateFlow<T> = mutable.asStateFlow()
    @JvmField val stateFlow: StateFlow<T> = flow
    @JvmField val state: StateFlow<T> = flow

    var value: T
        get() = mutable.value
        set(v) {
            mutable.value = v
        }

    /** Sets the value; collectors see it unless it equals the current one. */
    fun set(v: T) {
        mutable.value = v
    }
}
