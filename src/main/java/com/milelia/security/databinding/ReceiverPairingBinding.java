/*
 * Holds the room code screen's views and maps the constructor's short parameter names to the long
 * field names callers read. Two parts arrive as nested bindings: the header container and the
 * selected mode bar, which carries its own back icon. Nothing is looked up or checked here, so the
 * caller must pass every view already found.
 */
package com.milelia.security.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.installation.HeaderContainerBinding;

/** View binding of the room code screen (layout receiver_pairing), written by hand. */
public final class ReceiverPairingBinding {
    public final ConstraintLayout root;
    public final HeaderContainerBinding headerContainer;
    /**
     * Eight code cells, one EditText each, filled from code1 through code8 in parameter order.
     */
    public final EditText receiverPairingScreenEditTextCode1, receiverPairingScreenEditTextCode2,
            receiverPairingScreenEditTextCode3, receiverPairingScreenEditTextCode4, receiverPairingScreenEditTextCode5,
            receiverPairingScreenEditTextCode6, receiverPairingScreenEditTextCode7, receiverPairingScreenEditTextCode8;
    public final ImageView receiverPairingScreenGifImageQr1;
    /**
     * Passed as its own argument, apart from the mode bar's backButton, so wiring one does not
     * wire the other.
     */
    public final ImageView receiverPairingScreenImageButtonBack;
    public final ImageView receiverPairingScreenImageButtonSkip;
    /**
     * The QR image's card frame, a FrameLayout kept apart from the ImageView shown inside it.
     */
    public final FrameLayout receiverPairingScreenMaterialCardViewGifImageQr1;
    public final ModeItemBinding receiverPairingScreenSelectedModeServicePreparationScreenModeSelectionView;

    /**
     * Arguments map one to one onto fields in declared order. All eight codes are EditTexts, so a
     * swapped pair still compiles and puts a digit in the wrong cell.
     */
    public ReceiverPairingBinding(ConstraintLayout root, HeaderContainerBinding headerContainer,
                                  EditText code1, EditText code2, EditText code3, EditText code4, EditText code5,
                                  EditText code6, EditText code7, EditText code8, ImageView gifImageQr1,
                                  ImageView imageButtonBack, ImageView imageButtonSkip, FrameLayout cardGifImageQr1,
                                  ModeItemBinding selectedMode) {
        this.root = root;
        this.headerContainer = headerContainer;
        this.receiverPairingScreenEditTextCode1 = code1;
        this.receiverPairingScreenEditTextCode2 = code2;
        this.receiverPairingScreenEditTextCode3 = code3;
        this.receiverPairingScreenEditTextCode4 = code4;
        this.receiverPairingScreenEditTextCode5 = code5;
        this.receiverPairingScreenEditTextCode6 = code6;
        this.receiverPairingScreenEditTextCode7 = code7;
        this.receiverPairingScreenEditTextCode8 = code8;
        this.receiverPairingScreenGifImageQr1 = gifImageQr1;
        this.receiverPairingScreenImageButtonBack = imageButtonBack;
        this.receiverPairingScreenImageButtonSkip = imageButtonSkip;
        this.receiverPairingScreenMaterialCardViewGifImageQr1 = cardGifImageQr1;
        this.receiverPairingScreenSelectedModeServicePreparationScreenModeSelectionView = selectedMode;
    }
}
