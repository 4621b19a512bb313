/*
 * Holds one MutableStateFlow, seeded with the initial value, for writers and collectors.
 */
package app.session

import kotlinx.coroutines.flow.MutableStateFlow

/** One screen value that the screens collect through [flow]. */
class FlowHolder<T>(initial: T) {
    @JvmField val flow = MutableStateFlow(initial)
}
