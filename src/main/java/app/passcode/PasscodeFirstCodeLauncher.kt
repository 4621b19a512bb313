/*
 * Collects the passcode store's firstCode flow and hands each value to a PasscodeStateCollector
 * built with 0. That is the number these launchers use for firstCode; 1 is secondCode and 2 is
 * mode. The scope and continuation are not used.
 */
package app.passcode

import com.milelia.security.presentation.password.PasscodeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Redraws the passcode screen for each value of the store's firstCode, while the view exists. */
class PasscodeFirstCodeLauncher(
    private val fragment: PasscodeFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.viewModel.store.firstCode.collect(PasscodeStateCollector(fragment, 0))
    }
}
