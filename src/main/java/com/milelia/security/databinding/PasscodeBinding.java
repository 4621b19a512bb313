/*
 * Holds the passcode screen's views, taken in one call with no lookup or null checks. The argument
 * order is fixed: root, confirm, eight symbols, clear, digits 0 to 9, delete, back, title. Many
 * neighbours share a type, so a swapped pair compiles and wires the wrong key.
 */
package com.milelia.security.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the passcode creation screen (layout fragment_passcode), written by hand: the
 * confirm button, the eight code symbols, clear, the digit keys 0 to 9, delete, back and the step's
 * title.
 */
public final class PasscodeBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout confirmButton;
    /**
     * The code's symbol slots in position order, symbol1 first; the binding offers no slot beyond
     * the eighth.
     */
    public final TextView symbol1, symbol2, symbol3, symbol4, symbol5, symbol6, symbol7, symbol8;
    /**
     * Clear is a FrameLayout while delete is a LinearLayout, so the two controls are not
     * interchangeable fields.
     */
    public final FrameLayout clearButton;
    /**
     * Digit keys named by the digit they enter, each a FrameLayout like the clear key.
     */
    public final FrameLayout digit0, digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9;
    public final LinearLayout deleteButton;
    public final ImageView backButton;
    public final TextView title;

    /**
     * Stores each argument into the field of the same name with no checks; a null key only fails
     * when a listener is attached to it.
     */
    public PasscodeBinding(ConstraintLayout root, ConstraintLayout confirmButton, TextView symbol1, TextView symbol2,
                           TextView symbol3, TextView symbol4, TextView symbol5, TextView symbol6, TextView symbol7,
                           TextView symbol8, FrameLayout clearButton, FrameLayout digit0, FrameLayout digit1,
                           FrameLayout digit2, FrameLayout digit3, FrameLayout digit4, FrameLayout digit5,
                           FrameLayout digit6, FrameLayout digit7, FrameLayout digit8, FrameLayout digit9,
                           LinearLayout deleteButton, ImageView backButton, TextView title) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.symbol1 = symbol1;
        this.symbol2 = symbol2;
        this.symbol3 = symbol3;
        this.symbol4 = symbol4;
        this.symbol5 = symbol5;
        this.symbol6 = symbol6;
        this.symbol7 = symbol7;
        this.symbol8 = symbol8;
        this.clearButton = clearButton;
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
        this.deleteButton = deleteButton;
        this.backButton = backButton;
        this.title = title;
    }
}
