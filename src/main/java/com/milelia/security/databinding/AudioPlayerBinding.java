package com.milelia.security.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding written by hand for the microphone mode carousel (fragment_microphone_mode) and the
 * first onboarding page (fragment_onboarding_page_one). Each constructor fills the fields of its
 * screen; the others stay null.
 */
public final class AudioPlayerBinding {
    public final View root;
    // Microphone mode carousel.
    public final View audiofileLayer, singleLayer, tripleLayer, textField, textTitle1, viewPager;
    // First onboarding page.
    public final ImageView firstImage, secondImage, thirdImage;
    public final TextView firstText, secondText, thirdText;

    public AudioPlayerBinding(LinearLayout root, ConstraintLayout audiofileLayer, ImageView singleLayer,
                              ImageView tripleLayer, TextView textField, TextView textTitle1, ViewPager2 viewPager) {
        this.root = root;
        this.audiofileLayer = audiofileLayer;
        this.singleLayer = singleLayer;
        this.tripleLayer = tripleLayer;
        this.textField = textField;
        this.textTitle1 = textTitle1;
        this.viewPager = viewPager;
        this.firstImage = null;
        this.secondImage = null;
        this.thirdImage = null;
        this.firstText = null;
        this.secondText = null;
        this.thirdText = null;
    }

    public AudioPlayerBinding(ConstraintLayout root, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
                              TextView firstText, TextView secondText, TextView thirdText) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.audiofileLayer = null;
        this.singleLayer = null;
        this.tripleLayer = null;
        this.textField = null;
        this.textTitle1 = null;
        this.viewPager = null;
    }
}
