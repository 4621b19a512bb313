/*
 * Holds the passcode screen's views as given to the constructor; there is no lookup. The
 * constructor takes the digits 0 to 9 in order and the back button last, and stores the back
 * button as a plain View though an ImageView is passed.
 */
package com.milelia.security.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the passcode unlock screen (layout fragment_enter_passcode), written by hand: the
 * back button and the digit keys 0 to 9.
 */
public final class FragmentEnterPasscodeBinding {
    public final ConstraintLayout root;
    public final View backButton;
    public final FrameLayout digit0, digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9;

    /**
     * The ten digit parameters share one type, so the compiler does not catch two swapped keys.
     */
    public FragmentEnterPasscodeBinding(ConstraintLayout root, FrameLayout digit0, FrameLayout digit1,
                                        FrameLayout digit2, FrameLayout digit3, FrameLayout digit4,
                                        FrameLayout digit5, FrameLayout digit6, FrameLayout digit7,
                                        FrameLayout digit8, FrameLayout digit9, ImageView backButton) {
        this.root = root;
        this.digit0 = digit0;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.digit5 = digit5;
        this.digit6 = digit6;
        this.digit7 = digit7;
        this.digit8 = digit8;
        this.digit9 = digit9;
        this.backButton = backButton;
    }
}
