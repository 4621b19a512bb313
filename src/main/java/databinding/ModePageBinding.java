package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the passcode unlock screen (layout fragment_enter_passcode), written by hand:
 * {@code a} is the close button, {@code b} to {@code k} the digit keys 0 to 9.
 */
public final class ModePageBinding {
    public final ConstraintLayout root;
    public final View a;
    public final FrameLayout b, c, d, e, f, g, h, i, j, k;

    public ModePageBinding(ConstraintLayout root, FrameLayout digit0, FrameLayout digit1, FrameLayout digit2,
                           FrameLayout digit3, FrameLayout digit4, FrameLayout digit5, FrameLayout digit6,
                           FrameLayout digit7, FrameLayout digit8, FrameLayout digit9, ImageView close) {
        this.root = root;
        this.b = digit0;
        this.c = digit1;
        this.d = digit2;
        this.e = digit3;
        this.f = digit4;
        this.g = digit5;
        this.h = digit6;
        this.i = digit7;
        this.j = digit8;
        this.k = digit9;
        this.a = close;
    }
}
