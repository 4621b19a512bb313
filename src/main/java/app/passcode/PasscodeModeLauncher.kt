/*
 * Collects the passcode store's mode flow and hands each value to a PasscodeStateCollector built
 * with 2. That is the number these launchers use for mode; 0 is firstCode and 1 is secondCode. The
 * scope and continuation are not used.
 */
package app.passcode

import com.milelia.security.presentation.password.PasscodeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Redraws the passcode screen for each value of the store's mode, while the view exists. */
class PasscodeModeLauncher(
    private val fragment: PasscodeFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.viewModel.store.mode.collect(PasscodeStateCollector(fragment, 2))
    }
}
