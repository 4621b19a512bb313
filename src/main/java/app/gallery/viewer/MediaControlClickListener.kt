/*
 * Handles a viewer button click against the fragment's pager. Any kind other than 0 or 1 goes back
 * through the activity's back dispatcher. A delete runs as a coroutine tied to the fragment's
 * view.
 */
package app.gallery.viewer

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.milelia.security.presentation.gallery.media_content.MediaContentFragment
import kotlinx.coroutines.launch

/** The viewer's buttons by kind: 0 previous page, 1 delete the file shown, 2 back. */
class MediaControlClickListener(private val fragment: MediaContentFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val pager = fragment.binding?.viewPager ?: return
        when (kind) {
            // ViewPager2 clamps the index to the adapter's range, so on the first page the pager
            // stays put.
            0 -> pager.setCurrentItem(pager.currentItem - 1, true)
            1 -> {
                val adapter = pager.adapter as MediaPagerAdapter
                val item = adapter.items.getOrNull(pager.currentItem) ?: return
                val mode = fragment.arguments?.getInt("content_type") ?: 0
                fragment.viewLifecycleOwner.lifecycleScope.launch { deleteMediaItem(fragment, item, mode) }
            }
            else -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
