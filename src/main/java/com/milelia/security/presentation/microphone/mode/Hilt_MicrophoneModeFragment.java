package com.milelia.security.presentation.microphone.mode;

import util.BaseFragment;

/**
 * Hilt's generated base of MicrophoneModeFragment, written by hand: the shared fragment base holds
 * the component, the component-aware context and inflater and the Hilt view-model factory. The
 * carousel has no @Inject fields.
 */
public abstract class Hilt_MicrophoneModeFragment extends BaseFragment {
}
