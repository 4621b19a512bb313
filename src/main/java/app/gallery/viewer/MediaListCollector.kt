/*
 * Collects one tab's list flow and passes each emitted list, with the pager's adapter, to the
 * fragment class's submitMediaList.
 */
package app.gallery.viewer

import app.media.MediaItem
import com.milelia.security.presentation.gallery.media_content.MediaContentFragment
import kotlinx.coroutines.flow.FlowCollector

/** Hands each list of one tab (index 0 records, 1 videos, 2 secrets) to the viewer's pager. */
class MediaListCollector(
    private val fragment: MediaContentFragment,
    private val adapter: MediaPagerAdapter,
    private val index: Int
) : FlowCollector<List<MediaItem>> {
    override suspend fun emit(value: List<MediaItem>) {
        // Runs once per emission, in the collecting coroutine.
        MediaContentFragment.submitMediaList(fragment, value, adapter)
    }
}
