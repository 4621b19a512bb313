/*
 * Runs as the body of a coroutine launched with a CoroutineScope argument, which it ignores. While
 * the page's view is at least started, it collects the camera view model's torch values. Each
 * value reaches PageThreeSettingsListener kind 1.
 */
package onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.onboarding.PageThreeSettingsListener
import com.milelia.security.presentation.onboarding.OnboardingPageThreeFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Page three's flashlight collector, launched in the view's lifecycle scope: while the view is
 * started, each flashlight value set through setTorch (1.0 on, 0.0 off) switches the torch and
 * restyles the switch through PageThreeSettingsListener kind 1.
 */
class PageThreeFlashlightCollector(private val fragment: OnboardingPageThreeFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * Accepts and ignores a continuation, so callers that pass one can still build the collector.
     */
    constructor(fragment: OnboardingPageThreeFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Collection is cancelled when the view drops below STARTED and restarts when it returns.
        // The StateFlow then replays its current value, so the switch is redrawn with the latest
        // torch state.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.cameraViewModel.flashlightState.collect(PageThreeSettingsListener(fragment, 1))
        }
    }
}
