/*
 * Collects one of three view model flows, chosen by mode, into a MediaListCollector tied to the
 * fragment and adapter.
 */
package app.gallery.viewer

import com.milelia.security.presentation.gallery.media_content.MediaContentFragment

suspend fun mediaFlowCollector(mode: Int, adapter: MediaPagerAdapter, fragment: MediaContentFragment) {
    // Mode 1 passes index 0 and mode 3 passes index 2; any other mode collects nothing.
    when (mode) {
        1 -> fragment.viewModel.flowB.collect(MediaListCollector(fragment, adapter, 0))
        2 -> fragment.viewModel.flowC.collect(MediaListCollector(fragment, adapter, 1))
        3 -> fragment.viewModel.flowD.collect(MediaListCollector(fragment, adapter, 2))
    }
}
