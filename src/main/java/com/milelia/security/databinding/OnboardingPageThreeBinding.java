/*
 * Carries the views of two unrelated screens in one mutable class; which constructor runs decides
 * the set. The first takes the receiving microphone screen's recording controls, effect tiles and
 * seek bar. The second takes the camera demo's preview, mode tiles, flashlight switch and
 * intensity slider. Only root and seekBar are filled by both, and every other field stays null
 * under the other constructor, so code shared by both screens may rely on just those two. No field
 * is final, so a caller can replace a view after construction.
 */
package com.milelia.security.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.milelia.security.data.video.gl_view.CameraGLView;
import com.milelia.security.presentation.custom.CustomVerticalSeekBar;

/**
 * View binding written by hand for two screens: the receiving microphone screen (layout
 * fragment_receiver_microphone) and the onboarding camera demo (layout
 * fragment_onboarding_page_three). Each constructor fills the fields of its screen; the others stay
 * unset. The views are held as View where the code casts them; the listeners read them by role.
 */
public final class OnboardingPageThreeBinding {
    /**
     * Filled by both constructors, each with its own screen's layout root.
     */
    public ConstraintLayout root;
    public ConstraintLayout btnStartRecording;
    public TextView tvStatus;
    public Group groupMicRecording;
    public ImageView ivBalance;
    public ImageView ivBalanceLeft;
    public ImageView ivBalanceRight;
    public ImageView ivBoost;
    public ImageView ivBoostLeft;
    public ImageView ivBoostRight;
    public ImageView ivCompression;
    public ImageView ivCompressionLeft;
    public ImageView ivCompressionRight;
    public ImageView ivDenoiser;
    public ImageView ivDenoiserLeft;
    public ImageView ivDenoiserRight;
    /**
     * playIcon and ivPauseResume are stored from one argument, so an image set through either name
     * shows under the other.
     */
    public ImageView playIcon;
    public ImageView ivPauseResume;
    public ImageView backButton;
    public ImageView zoomButton;
    public ConstraintLayout muteButton;
    public ConstraintLayout pauseButton;
    public ConstraintLayout stopButton;
    public ConstraintLayout resumeButton;
    public FrameLayout layoutDisable;
    public TextView tvRecordingTime;
    public TextView tvBalance;
    public TextView tvBoost;
    public TextView tvCompression;
    public TextView tvDenoiser;
    public TextView tvElapsedTime;
    /**
     * Filled by both constructors: the microphone slider on one screen, the night vision slider on
     * the other. A listener attached here works on whichever screen built the binding.
     */
    public CustomVerticalSeekBar seekBar;

    // Onboarding camera demo.
    public View cameraView;
    /** Mode tiles: none, flashlight, green, white. */
    public View firstOption, secondOption, thirdOption, fourthOption;
    /** The two halves of the flashlight switch: on (left) and off (right). */
    public View leftOption, rightOption, onButton, offButton;
    /**
     * The night vision slider's frame and the flashlight switch row; only the camera demo
     * constructor sets them.
     */
    public View layoutNightVisionSeekbar, layoutFlashlightSwitch;
    /**
     * Icons of the four mode tiles, in the same none, flashlight, green, white order as the option
     * slots.
     */
    public View nonButton, flashButton, greenButton, whiteButton;
    public View nonLabel, flashLabel, greenLabel, whiteLabel;
    public View ivNonLeft, ivNonRight, ivFlashLeft, ivFlashRight, ivGreenLeft, ivGreenRight, ivWhiteLeft, ivWhiteRight;
    /**
     * Indicator texts stored as View, separate from onLabel and offLabel, which label the switch
     * halves; setting their text needs a cast.
     */
    public View onIndicator, offIndicator;
    public TextView onLabel, offLabel;
    /** The intensity slider; the same view as seekBar. */
    public CustomVerticalSeekBar zoomSlider;

    /**
     * Fills only the microphone screen fields; the camera demo fields, zoomSlider included, stay
     * null. It takes 31 arguments in a fixed order, many of one type, so a swapped pair compiles
     * and binds the wrong view.
     */
    public OnboardingPageThreeBinding(ConstraintLayout root, ConstraintLayout btnStartRecording, TextView tvStatus, Group groupMicRecording, ImageView ivBalance, ImageView ivBalanceLeft, ImageView ivBalanceRight, ImageView ivBoost, ImageView ivBoostLeft, ImageView ivBoostRight, ImageView ivCompression, ImageView ivCompressionLeft, ImageView ivCompressionRight, ImageView ivDenoiser, ImageView ivDenoiserLeft, ImageView ivDenoiserRight, ImageView playIcon, ImageView backButton, ImageView zoomButton, ConstraintLayout muteButton, ConstraintLayout pauseButton, ConstraintLayout stopButton, ConstraintLayout resumeButton, FrameLayout layoutDisable, TextView tvRecordingTime, TextView tvBalance, TextView tvBoost, TextView tvCompression, TextView tvDenoiser, TextView tvElapsedTime, CustomVerticalSeekBar seekBar) {
        this.root = root;
        this.btnStartRecording = btnStartRecording;
        this.tvStatus = tvStatus;
        this.groupMicRecording = groupMicRecording;
        this.ivBalance = ivBalance;
        this.ivBalanceLeft = ivBalanceLeft;
        this.ivBalanceRight = ivBalanceRight;
        this.ivBoost = ivBoost;
        this.ivBoostLeft = ivBoostLeft;
        this.ivBoostRight = ivBoostRight;
        this.ivCompression = ivCompression;
        this.ivCompressionLeft = ivCompressionLeft;
        this.ivCompressionRight = ivCompressionRight;
        this.ivDenoiser = ivDenoiser;
        this.ivDenoiserLeft = ivDenoiserLeft;
        this.ivDenoiserRight = ivDenoiserRight;
        this.playIcon = playIcon;
        this.ivPauseResume = playIcon;
        this.backButton = backButton;
        this.zoomButton = zoomButton;
        this.muteButton = muteButton;
        this.pauseButton = pauseButton;
        this.stopButton = stopButton;
        this.resumeButton = resumeButton;
        this.layoutDisable = layoutDisable;
        this.tvRecordingTime = tvRecordingTime;
        this.tvBalance = tvBalance;
        this.tvBoost = tvBoost;
        this.tvCompression = tvCompression;
        this.tvDenoiser = tvDenoiser;
        this.tvElapsedTime = tvElapsedTime;
        this.seekBar = seekBar;
    }

    /** The onboarding camera demo, in the order its fragment looks the views up. */
    public OnboardingPageThreeBinding(ConstraintLayout root, CameraGLView cameraView, LinearLayout flashlightOffButton,
                                      LinearLayout flashlightOnButton, ImageView ivFlash, ImageView ivFlashLeft,
                                      ImageView ivFlashRight, ImageView ivGreen, ImageView ivGreenLeft, ImageView ivGreenRight,
                                      ImageView ivNon, ImageView ivNonLeft, ImageView ivNonRight, ImageView ivWhite,
                                      ImageView ivWhiteLeft, ImageView ivWhiteRight, ConstraintLayout layoutFlash,
                                      ConstraintLayout layoutFlashlightSwitch, ConstraintLayout layoutGreen,
                                      FrameLayout layoutNightVisionSeekbar, ConstraintLayout layoutNon,
                                      ConstraintLayout layoutWhite, TextView tvFlash, TextView tvFlashlightOff,
                                      TextView tvFlashlightOn, TextView tvGreen, TextView tvNon, TextView tvOffIndicator,
                                      TextView tvOnIndicator, TextView tvWhite, CustomVerticalSeekBar nightVisionSeekbar) {
        // Leaves every microphone screen field null; only root and seekBar overlap with the other
        // constructor.
        this.root = root;
        this.cameraView = cameraView;
        // Each switch half gets two names: the on half is onButton and leftOption, the off half is
        // offButton and rightOption. This matches the layout with on at left and off at right.
        this.offButton = flashlightOffButton;
        this.onButton = flashlightOnButton;
        this.leftOption = flashlightOnButton;
        this.rightOption = flashlightOffButton;
        this.flashButton = ivFlash;
        this.ivFlashLeft = ivFlashLeft;
        this.ivFlashRight = ivFlashRight;
        this.greenButton = ivGreen;
        this.ivGreenLeft = ivGreenLeft;
        this.ivGreenRight = ivGreenRight;
        this.nonButton = ivNon;
        this.ivNonLeft = ivNonLeft;
        this.ivNonRight = ivNonRight;
        this.whiteButton = ivWhite;
        this.ivWhiteLeft = ivWhiteLeft;
        this.ivWhiteRight = ivWhiteRight;
        // The tile layouts arrive alphabetically but are stored in none, flash, green, white
        // order, the same order as the icon and label fields.
        this.firstOption = layoutNon;
        this.secondOption = layoutFlash;
        this.thirdOption = layoutGreen;
        this.fourthOption = layoutWhite;
        this.layoutFlashlightSwitch = layoutFlashlightSwitch;
        this.layoutNightVisionSeekbar = layoutNightVisionSeekbar;
        this.flashLabel = tvFlash;
        this.greenLabel = tvGreen;
        this.nonLabel = tvNon;
        this.whiteLabel = tvWhite;
        this.offLabel = tvFlashlightOff;
        this.onLabel = tvFlashlightOn;
        this.offIndicator = tvOffIndicator;
        this.onIndicator = tvOnIndicator;
        // One slider under two names, so progress read through seekBar and through zoomSlider
        // always agrees.
        this.seekBar = nightVisionSeekbar;
        this.zoomSlider = nightVisionSeekbar;
    }
}
