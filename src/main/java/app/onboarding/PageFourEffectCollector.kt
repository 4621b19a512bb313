/*
 * Collects page four's selected-effect flow while the fragment's view lifecycle is at least
 * STARTED, and hands each value to a PageFourSettingsListener. Both invoke forms lead to the same
 * collection. The scope and continuation arguments are not used.
 */
package app.onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.onboarding.OnboardingPageFourFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Page four's effect collector, launched in the view's lifecycle scope: while the view is started,
 * each chosen effect (0 boost, 1 denoiser, 2 balance, 3 compression) redraws the page and retargets
 * the slider through PageFourSettingsListener.
 */
class PageFourEffectCollector(private val fragment: OnboardingPageFourFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: OnboardingPageFourFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // repeatOnLifecycle starts the block on STARTED and cancels it on stop. On the next start
        // it runs the block again with a new listener, and it returns only once the lifecycle is
        // destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.recorderViewModel.selectedEffect.collect(PageFourSettingsListener(fragment))
        }
    }
}
