/*
 * Three constructors for three layouts, each setting root and its own screen's fields and leaving
 * the rest null. Unlike the other bindings only root is final, so the screen fields can be
 * reassigned after construction. A reader must know which constructor built the instance before
 * reading a field.
 */
package com.milelia.security.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.milelia.security.presentation.custom.AudioWaveView;

/**
 * View binding written by hand for the microphone mode carousel (fragment_microphone_mode), the
 * first onboarding page (fragment_onboarding_page_one) and the gallery's audio page
 * (fragment_audio_player). Each constructor fills the fields of its screen; the others stay null.
 */
public final class AudioPlayerBinding {
    /**
     * Typed View because the three roots differ, a LinearLayout for the carousel and
     * ConstraintLayouts for the others.
     */
    public final View root;
    // Microphone mode carousel.
    public View audiofileLayer, singleLayer, tripleLayer, textField, textTitle1, viewPager;
    // First onboarding page.
    public ImageView firstImage, secondImage, thirdImage;
    public TextView firstText, secondText, thirdText;
    // Gallery audio page.
    public AudioWaveView audioWave;
    public ImageView playButton;
    public SeekBar seekBar;
    public TextView dateText, currentTimeText, totalTimeText;

    public AudioPlayerBinding(LinearLayout root, ConstraintLayout audiofileLayer, ImageView singleLayer,
                              ImageView tripleLayer, TextView textField, TextView textTitle1, ViewPager2 viewPager) {
        this.root = root;
        this.audiofileLayer = audiofileLayer;
        this.singleLayer = singleLayer;
        this.tripleLayer = tripleLayer;
        this.textField = textField;
        this.textTitle1 = textTitle1;
        this.viewPager = viewPager;
    }

    /**
     * This and the audio page constructor both take a ConstraintLayout root and seven parameters;
     * the second argument's type, ImageView or AudioWaveView, picks which one runs.
     */
    public AudioPlayerBinding(ConstraintLayout root, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
                              TextView firstText, TextView secondText, TextView thirdText) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Typed fields here, so the player screen can use the seek bar and wave view without casts.
     */
    public AudioPlayerBinding(ConstraintLayout root, AudioWaveView audioWave, ImageView playButton, SeekBar seekBar,
                              TextView dateText, TextView currentTimeText, TextView totalTimeText) {
        this.root = root;
        this.audioWave = audioWave;
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.dateText = dateText;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
    }
}
