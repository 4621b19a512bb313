package com.milelia.security.presentation.gallery.media_content;

import util.BaseFragment;

/**
 * Hilt's generated base of MediaContentFragment, written by hand: the shared fragment base holds the
 * component, the component-aware context and inflater and the Hilt view-model factory. The viewer
 * has no @Inject fields; its view models come from that factory.
 */
public abstract class Hilt_MediaContentFragment extends BaseFragment {
}
