/*
 * Runs as the body of a coroutine launched with a CoroutineScope argument, which it ignores. While
 * the page's view is at least started, it collects the camera view model's filter mode and passes
 * each value to PageThreeSettingsListener kind 0.
 */
package onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.onboarding.PageThreeSettingsListener
import com.milelia.security.presentation.onboarding.OnboardingPageThreeFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Page three's mode collector, launched in the view's lifecycle scope: while the view is started,
 * each camera mode (0 none, 1 flashlight, 2 green, 3 white) redraws the page through
 * PageThreeSettingsListener kind 0.
 */
class PageThreeModeCollector(private val fragment: OnboardingPageThreeFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * Accepts and ignores a continuation, so callers that pass one can still build the collector.
     */
    constructor(fragment: OnboardingPageThreeFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // selectedMode is the same holder as filterMode, so setMode calls on the camera view
            // model reach this page; each restart first redraws the current mode.
            fragment.cameraViewModel.selectedMode.flow.collect(PageThreeSettingsListener(fragment, 0))
        }
    }
}
