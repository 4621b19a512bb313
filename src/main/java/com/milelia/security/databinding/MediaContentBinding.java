/*
 * Holder whose fields are all final and set once from the constructor, with no lookup, so any null
 * check is up to the caller. Parameter order matches field order.
 */
package com.milelia.security.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of the media viewer (layout fragment_media_content), written by hand: the pager,
 * the previous/next, delete, share and action buttons, back, the passcode button, the bottom
 * controls (layoutSettings) and the progress overlay shown while a file is deleted.
 */
public final class MediaContentBinding {
    public final ConstraintLayout root;
    public final FrameLayout previousButton;
    public final ImageView backButton;
    public final ImageView actionControl;
    public final ImageView deleteButton;
    public final ImageView shareLayout;
    public final LinearLayout layoutSettings;
    public final FrameLayout progressOverlay;
    public final LinearLayout passcodeLayout;
    public final FrameLayout nextButton;
    public final ViewPager2 viewPager;

    /**
     * previousButton, progressOverlay and nextButton are all FrameLayouts, and the compiler does
     * not catch them passed in the wrong order.
     */
    public MediaContentBinding(ConstraintLayout root, FrameLayout previousButton, ImageView backButton,
                               ImageView actionControl, ImageView deleteButton, ImageView shareLayout,
                               LinearLayout layoutSettings, FrameLayout progressOverlay,
                               LinearLayout passcodeLayout, FrameLayout nextButton, ViewPager2 viewPager) {
        this.root = root;
        this.previousButton = previousButton;
        this.backButton = backButton;
        this.actionControl = actionControl;
        this.deleteButton = deleteButton;
        this.shareLayout = shareLayout;
        this.layoutSettings = layoutSettings;
        this.progressOverlay = progressOverlay;
        this.passcodeLayout = passcodeLayout;
        this.nextButton = nextButton;
        this.viewPager = viewPager;
    }
}
