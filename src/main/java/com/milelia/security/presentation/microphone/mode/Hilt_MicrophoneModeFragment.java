package com.milelia.security.presentation.microphone.mode;

import androidx.fragment.app.Fragment;

/**
 * Hilt's generated base of MicrophoneModeFragment, written by hand. The carousel has no injected
 * members and asks for no view model, so its base adds nothing to Fragment.
 */
public abstract class Hilt_MicrophoneModeFragment extends Fragment {
}
