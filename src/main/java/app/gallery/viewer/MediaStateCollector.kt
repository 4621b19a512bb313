/*
 * Feeds each value that the view model's flowF emits to a ServiceComponentHolder built from the
 * fragment.
 */
package app.gallery.viewer

import app.library.ServiceComponentHolder
import com.milelia.security.presentation.gallery.media_content.MediaContentFragment

suspend fun mediaStateCollector(fragment: MediaContentFragment) {
    val viewModel = fragment.viewModel
    viewModel.flowF.collect(ServiceComponentHolder(6, fragment))
}
