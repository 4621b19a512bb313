/*
 * Collects the passcode store's secondCode flow and hands each value to a PasscodeStateCollector
 * built with 1. That is the number these launchers use for secondCode; 0 is firstCode and 2 is
 * mode. The scope and continuation are not used.
 */
package app.passcode

import com.milelia.security.presentation.password.PasscodeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Redraws the passcode screen for each value of the store's secondCode, while the view exists. */
class PasscodeSecondCodeLauncher(
    private val fragment: PasscodeFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.viewModel.store.secondCode.collect(PasscodeStateCollector(fragment, 1))
    }
}
