/*
 * Holds the pairing mode choice's views, set once by the constructor. Nothing is looked up or
 * checked here, so the caller must pass views already found in the inflated layout.
 */
package com.milelia.security.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the pairing mode choice (layout fragment_mode_selection), written by hand. */
public final class ModeSelectionBinding {
    public final ConstraintLayout root;
    /**
     * Each option is a LinearLayout row whose title and description are the matching TextView
     * fields below.
     */
    public final LinearLayout firstOption, secondOption;
    public final ImageView headerImage, previewImage;
    /**
     * The mode bar arrives as a nested binding, so its back icon is reached as toolbar.backButton.
     */
    public final ModeItemBinding toolbar;
    public final TextView firstTitle, firstDescription, secondTitle, secondDescription;

    /**
     * Stores every argument without null checks; a missing view only shows up when its field is
     * used.
     */
    public ModeSelectionBinding(ConstraintLayout root, LinearLayout firstOption, LinearLayout secondOption,
                                ImageView headerImage, ImageView previewImage, ModeItemBinding toolbar,
                                TextView firstTitle, TextView firstDescription, TextView secondTitle,
                                TextView secondDescription) {
        this.root = root;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.headerImage = headerImage;
        this.previewImage = previewImage;
        this.toolbar = toolbar;
        this.firstTitle = firstTitle;
        this.firstDescription = firstDescription;
        this.secondTitle = secondTitle;
        this.secondDescription = secondDescription;
    }
}
