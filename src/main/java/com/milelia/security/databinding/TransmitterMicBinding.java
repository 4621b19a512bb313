/*
 * Holds the transmitting microphone screen's views: 37 constructor arguments fill 40 final fields,
 * three of them second names for a view already stored. The activity and its observer each read
 * their own names. The shared views let a change from one side, such as hiding the call layout or
 * moving the slider, show to the other. Nothing is looked up or checked for null.
 */
package com.milelia.security.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.milelia.security.presentation.custom.CustomVerticalSeekBar;

/**
 * View binding of the transmitting microphone screen (layout activity_transmitter_microphone), written
 * by hand. The activity and the observer read the same views under their own names.
 */
public final class TransmitterMicBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout callLayout;
    public final ConstraintLayout btnStartRecording;
    public final TextView tvInfo;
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
    public final ImageView ivConnected;
    public final ImageView ivDenoiser;
    public final ImageView ivDenoiserLeft;
    public final ImageView ivDenoiserRight;
    public final ImageView closeIcon;
    public final ImageView ivMicSwitch;
    public final ImageView micIcon;
    public final ImageView speakerIcon;
    public final ImageView moreIcon;
    /**
     * Four separate player area layouts; the binding holds them all and leaves choosing which one
     * shows to its callers.
     */
    public final ConstraintLayout layoutAudioPlayerPlaying;
    public final ConstraintLayout layoutAudioPlayerRecording;
    public final ConstraintLayout layoutMicOn;
    public final ConstraintLayout layoutPlayAudio;
    public final LinearLayout layoutSetting;
    public final TextView tvMicDuration;
    public final ProgressBar pbConnecting;
    public final TextView tvBalance;
    public final TextView tvBoost;
    public final TextView tvLoading;
    public final TextView tvCompression;
    public final TextView appNameText;
    public final TextView tvDenoiser;
    public final TextView actionText;
    public final TextView tvElapsedTime;
    public final CustomVerticalSeekBar volumeSeekBar;
    public final CustomVerticalSeekBar sbSettingMenu;

    /**
     * The three second names are set here rather than passed: btnStartRecording from callLayout,
     * ivMicSwitch from closeIcon, sbSettingMenu from volumeSeekBar. Many neighbouring arguments
     * share a type, so a swap compiles and binds the wrong view.
     */
    public TransmitterMicBinding(ConstraintLayout root, ConstraintLayout callLayout, TextView tvInfo, Group groupMicRecording, ImageView ivBalance, ImageView ivBalanceLeft, ImageView ivBalanceRight, ImageView ivBoost, ImageView ivBoostLeft, ImageView ivBoostRight, ImageView ivCompression, ImageView ivCompressionLeft, ImageView ivCompressionRight, ImageView ivConnected, ImageView ivDenoiser, ImageView ivDenoiserLeft, ImageView ivDenoiserRight, ImageView closeIcon, ImageView micIcon, ImageView speakerIcon, ImageView moreIcon, ConstraintLayout layoutAudioPlayerPlaying, ConstraintLayout layoutAudioPlayerRecording, ConstraintLayout layoutMicOn, ConstraintLayout layoutPlayAudio, LinearLayout layoutSetting, TextView tvMicDuration, ProgressBar pbConnecting, TextView tvBalance, TextView tvBoost, TextView tvLoading, TextView tvCompression, TextView appNameText, TextView tvDenoiser, TextView actionText, TextView tvElapsedTime, CustomVerticalSeekBar volumeSeekBar) {
        this.root = root;
        this.callLayout = callLayout;
        // btnStartRecording is the call layout itself, so a click listener set under either name
        // replaces the other's.
        this.btnStartRecording = callLayout;
        this.tvInfo = tvInfo;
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
        this.ivConnected = ivConnected;
        this.ivDenoiser = ivDenoiser;
        this.ivDenoiserLeft = ivDenoiserLeft;
        this.ivDenoiserRight = ivDenoiserRight;
        this.closeIcon = closeIcon;
        // The close icon also serves as the mic switch, so one tap target answers to both names.
        this.ivMicSwitch = closeIcon;
        this.micIcon = micIcon;
        this.speakerIcon = speakerIcon;
        this.moreIcon = moreIcon;
        this.layoutAudioPlayerPlaying = layoutAudioPlayerPlaying;
        this.layoutAudioPlayerRecording = layoutAudioPlayerRecording;
        this.layoutMicOn = layoutMicOn;
        this.layoutPlayAudio = layoutPlayAudio;
        this.layoutSetting = layoutSetting;
        this.tvMicDuration = tvMicDuration;
        this.pbConnecting = pbConnecting;
        this.tvBalance = tvBalance;
        this.tvBoost = tvBoost;
        this.tvLoading = tvLoading;
        this.tvCompression = tvCompression;
        this.appNameText = appNameText;
        this.tvDenoiser = tvDenoiser;
        this.actionText = actionText;
        this.tvElapsedTime = tvElapsedTime;
        this.volumeSeekBar = volumeSeekBar;
        // One seek bar under two names; progress read through either always agrees.
        this.sbSettingMenu = volumeSeekBar;
    }
}
