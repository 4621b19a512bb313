package com.milelia.security.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.milelia.security.presentation.custom.CustomVerticalSeekBar;

/**
 * View binding of the receiving microphone screen (layout fragment_receiver_microphone), written by
 * hand. The views are held as View where the fragment casts them; the observer reads them by role.
 */
public final class OnboardingPageThreeBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout btnStartRecording;
    public final TextView tvStatus;
    public final Group groupMicRecording;
    public final ImageView ivBalance;
    public final ImageView ivBalanceLeft;
    public final ImageView ivBalanceRight;
    public final ImageView ivBoost;
    public final ImageView ivBoostLeft;
    public final ImageView ivBoostRight;
    public final ImageView ivCompression;
    public final ImageView ivCompressionLeft;
    public final ImageView ivCompressionRight;
    public final ImageView ivDenoiser;
    public final ImageView ivDenoiserLeft;
    public final ImageView ivDenoiserRight;
    public final ImageView playIcon;
    public final ImageView ivPauseResume;
    public final ImageView backButton;
    public final ImageView zoomButton;
    public final ConstraintLayout muteButton;
    public final ConstraintLayout pauseButton;
    public final ConstraintLayout stopButton;
    public final ConstraintLayout resumeButton;
    public final FrameLayout layoutDisable;
    public final TextView tvRecordingTime;
    public final TextView tvBalance;
    public final TextView tvBoost;
    public final TextView tvCompression;
    public final TextView tvDenoiser;
    public final TextView tvElapsedTime;
    public final CustomVerticalSeekBar seekBar;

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
}
