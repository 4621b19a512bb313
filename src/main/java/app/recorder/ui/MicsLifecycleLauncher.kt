/*
 * Runs a new MicsObserverCoroutine each time the fragment's view lifecycle reaches CREATED;
 * repeatOnLifecycle cancels it below that state and suspends invoke until the lifecycle is
 * destroyed.
 */
package app.recorder.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import adapters.ItemListAdapter as BookRepository
import com.milelia.security.viewmodels.MicsViewModel

class MicsLifecycleLauncher(
    val repository: BookRepository,
    val fragment: RecordingFragment,
    val micsViewModel: MicsViewModel
) {

    suspend operator fun invoke() {
        // Mics observe
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // A fresh instance is built on every restart, so no observer state carries over
            // between runs.
            MicsObserverCoroutine(repository, fragment, null, micsViewModel).invokeSuspend(Unit)
        }
    }
}
