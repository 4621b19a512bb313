/*
 * Holds the sound demo's views and maps them from layout names to roles. Each effect's
 * ConstraintLayout becomes an option slot, its ImageView an icon and its TextView a label, while
 * the side markers keep their names. All of these are typed View, so a caller that needs ImageView
 * or TextView methods must cast.
 */
package com.milelia.security.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.milelia.security.presentation.custom.CustomVerticalSeekBar;

/**
 * View binding of the onboarding sound demo (layout fragment_onboarding_page_four), written by
 * hand. The effect tiles in layout order: first balance, second boost, third compression, fourth
 * denoiser; each with its icon, label and side markers.
 */
public final class OnboardingPageFourBinding {
    public final ConstraintLayout root;
    public final View firstOption, secondOption, thirdOption, fourthOption;
    public final View balanceIcon, boostIcon, compressionIcon, denoiserIcon;
    public final View balanceLabel, boostLabel, compressionLabel, denoiserLabel;
    public final View ivBalanceLeft, ivBalanceRight, ivBoostLeft, ivBoostRight;
    public final View ivCompressionLeft, ivCompressionRight, ivDenoiserLeft, ivDenoiserRight;
    /**
     * The only view kept with its concrete type, so slider methods are usable without a cast.
     */
    public final CustomVerticalSeekBar seekBar;

    /**
     * Parameters come grouped by kind, not by tile: icons with their markers, then layouts, labels
     * and the seek bar. Many neighbours share a type, so swapping two of them compiles but binds
     * the wrong tile.
     */
    public OnboardingPageFourBinding(ConstraintLayout root, ImageView ivBalance, ImageView ivBalanceLeft,
                                     ImageView ivBalanceRight, ImageView ivBoost, ImageView ivBoostLeft,
                                     ImageView ivBoostRight, ImageView ivCompression, ImageView ivCompressionLeft,
                                     ImageView ivCompressionRight, ImageView ivDenoiser, ImageView ivDenoiserLeft,
                                     ImageView ivDenoiserRight, ConstraintLayout layoutBalance, ConstraintLayout layoutBoost,
                                     ConstraintLayout layoutCompression, ConstraintLayout layoutDenoiser,
                                     TextView tvBalance, TextView tvBoost, TextView tvCompression, TextView tvDenoiser,
                                     CustomVerticalSeekBar soundSeekbar) {
        this.root = root;
        this.balanceIcon = ivBalance;
        this.ivBalanceLeft = ivBalanceLeft;
        this.ivBalanceRight = ivBalanceRight;
        this.boostIcon = ivBoost;
        this.ivBoostLeft = ivBoostLeft;
        this.ivBoostRight = ivBoostRight;
        this.compressionIcon = ivCompression;
        this.ivCompressionLeft = ivCompressionLeft;
        this.ivCompressionRight = ivCompressionRight;
        this.denoiserIcon = ivDenoiser;
        this.ivDenoiserLeft = ivDenoiserLeft;
        this.ivDenoiserRight = ivDenoiserRight;
        // Option slots follow layout order: balance first, boost second, compression third,
        // denoiser fourth. Each matches the icon and label of the same effect.
        this.firstOption = layoutBalance;
        this.secondOption = layoutBoost;
        this.thirdOption = layoutCompression;
        this.fourthOption = layoutDenoiser;
        this.balanceLabel = tvBalance;
        this.boostLabel = tvBoost;
        this.compressionLabel = tvCompression;
        this.denoiserLabel = tvDenoiser;
        this.seekBar = soundSeekbar;
    }
}
