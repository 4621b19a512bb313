/*
 * One holder serving three screens: each public constructor, chosen by its parameter types,
 * delegates to one private constructor and passes null for the other screens' fields. A caller
 * must know which constructor built the instance, since another screen's field reads as null.
 * firstImage and secondImage are filled by both the carousel and the review constructors.
 */
package com.milelia.security.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding written by hand for three screens: the camera mode carousel (fragment_camera_mode),
 * the review screen (activity_review) and the gallery (its own layout). Each constructor fills the
 * fields of its screen; the others stay null.
 */
public final class AudioControlsBinding {
    public final View root;
    // Camera mode carousel.
    public final View controlsLayout, reviewSmall, captionView, pager;
    public final ImageView firstImage;
    public final View secondImage, firstText;
    // Review screen.
    public final View actionButton, thirdImage, fourthImage, fifthImage, closeButton;
    // Gallery.
    public final View cardLayout, imageView, layoutOfferSetCode, tabsLayout, tabLayout, viewPager, textView;

    public AudioControlsBinding(LinearLayout root, ConstraintLayout controlsLayout, ImageView firstImage,
                                ImageView secondImage, FrameLayout reviewSmall, TextView firstText,
                                TextView captionView, ViewPager2 pager) {
        // The private constructor's order differs from this parameter list: reviewSmall is the
        // fifth parameter here but the third argument there.
        this(root, controlsLayout, reviewSmall, captionView, pager, firstImage, secondImage, firstText,
                null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Review and gallery constructors both take a ConstraintLayout root and eight parameters; the
     * compiler picks between them by the second argument's static type, FrameLayout here and
     * ConstraintLayout for the gallery.
     */
    public AudioControlsBinding(ConstraintLayout root, FrameLayout actionButton, ImageView firstImage,
                                ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
                                ImageView fifthImage, TextView closeButton) {
        this(root, null, null, null, null, firstImage, secondImage, null,
                actionButton, thirdImage, fourthImage, fifthImage, closeButton, null, null, null, null, null, null, null);
    }

    /**
     * Gallery: fills only the last seven fields; the tabs and pager are kept as plain Views, so
     * their TabLayout and ViewPager2 methods need a cast.
     */
    public AudioControlsBinding(ConstraintLayout root, ConstraintLayout cardLayout, ImageView imageView,
                                ConstraintLayout layoutOfferSetCode, LinearLayout tabsLayout, TabLayout tabLayout,
                                TextView textView, ViewPager2 viewPager) {
        this(root, null, null, null, null, null, null, null, null, null, null, null, null,
                cardLayout, imageView, layoutOfferSetCode, tabsLayout, tabLayout, viewPager, textView);
    }

    /**
     * Every slot is a View except firstImage, so that field alone keeps its ImageView type; the
     * twenty positions must stay in this order for all three callers.
     */
    private AudioControlsBinding(View root, View controlsLayout, View reviewSmall, View captionView, View pager,
                                 ImageView firstImage, View secondImage, View firstText, View actionButton,
                                 View thirdImage, View fourthImage, View fifthImage, View closeButton,
                                 View cardLayout, View imageView, View layoutOfferSetCode, View tabsLayout,
                                 View tabLayout, View viewPager, View textView) {
        this.root = root;
        this.controlsLayout = controlsLayout;
        this.reviewSmall = reviewSmall;
        this.captionView = captionView;
        this.pager = pager;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.actionButton = actionButton;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.closeButton = closeButton;
        this.cardLayout = cardLayout;
        this.imageView = imageView;
        this.layoutOfferSetCode = layoutOfferSetCode;
        this.tabsLayout = tabsLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.textView = textView;
    }
}
