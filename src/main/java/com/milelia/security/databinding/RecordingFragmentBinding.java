/*
 * Holds the single microphone screen's views under two sets of names: 35 arguments fill 47 final
 * fields, so twelve fields share a view with another. The pairing is fixed in the constructor for
 * the binding's whole life. A change made through either name, such as visibility, text or a
 * listener, therefore shows under both. Nothing is looked up or checked for null.
 */
package com.milelia.security.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.milelia.security.presentation.custom.CustomVerticalSeekBar;

/**
 * View binding of the single microphone screen (layout fragment_recording), written by hand. The
 * fragment reads the views under the names it builds the binding with; the button listener and the
 * state collector read the same views by their roles: the start button (btnPause) is also the
 * actionButton a start disables, and the pause/resume button shows the recorder's state.
 */
public final class RecordingFragmentBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout btnPause;
    public final ConstraintLayout btnStartRecording;
    public final Group constraintBtnsGroup;
    public final Group groupMicRecording;
    public final ImageView ivBalance;
    public final ImageView ivBalanceLeft;
    public final ImageView ivBalanceRight;
    public final ImageView ivBoost;
    public final ImageView ivBoostLeft;
    public final ImageView ivBoostRight;
    public final ImageView rotate;
    public final ImageView ivCompression;
    public final ImageView ivCompressionLeft;
    public final ImageView ivCompressionRight;
    public final ImageView ivDenoiser;
    public final ImageView ivDenoiserLeft;
    public final ImageView ivDenoiserRight;
    public final ImageView btnResume;
    public final ImageView btnStartAudioRecording;
    public final ConstraintLayout actionButton;
    public final ImageView ivRecordingState;
    public final ImageView micRotateBtn;
    public final ImageView btnStartService;
    public final LinearLayout topFirst;
    public final LinearLayout layoutAllMics;
    public final ConstraintLayout resolution1Label;
    public final ConstraintLayout googleMic1Btn;
    public final ConstraintLayout resolution2Label;
    public final ConstraintLayout chestMic1Btn;
    public final ConstraintLayout brightnessBtn;
    public final ConstraintLayout topSecond;
    public final ConstraintLayout layoutSetting;
    public final RecyclerView audioSourceInfo;
    public final TextView txtRecCount;
    public final TextView tvBalance;
    public final TextView txtRecDuration;
    public final TextView tvBoost;
    public final TextView txtRecDurationAdTop;
    public final TextView tvCompression;
    public final TextView txtRecMin1;
    public final TextView tvDenoiser;
    public final TextView micName;
    public final TextView txtUsageCount;
    public final TextView tvDuration;
    public final CustomVerticalSeekBar volume;
    public final CustomVerticalSeekBar verticalSeekBar;

    /**
     * Arguments are stored in declared order. Those that gain a second name are btnPause,
     * constraintBtnsGroup, btnResume, topFirst, topSecond, the four effect labels, txtUsageCount
     * and volume.
     */
    public RecordingFragmentBinding(ConstraintLayout rootLayout, ConstraintLayout btnPause, Group constraintBtnsGroup, ImageView ivBalance, ImageView ivBalanceLeft, ImageView ivBalanceRight, ImageView ivBoost, ImageView ivBoostLeft, ImageView ivBoostRight, ImageView rotate, ImageView ivCompression, ImageView ivCompressionLeft, ImageView ivCompressionRight, ImageView ivDenoiser, ImageView ivDenoiserLeft, ImageView ivDenoiserRight, ImageView btnResume, ImageView btnStartAudioRecording, ImageView micRotateBtn, ImageView btnStartService, LinearLayout topFirst, ConstraintLayout resolution1Label, ConstraintLayout googleMic1Btn, ConstraintLayout resolution2Label, ConstraintLayout chestMic1Btn, ConstraintLayout brightnessBtn, ConstraintLayout topSecond, RecyclerView audioSourceInfo, TextView tvBalance, TextView tvBoost, TextView tvCompression, TextView tvDenoiser, TextView micName, TextView txtUsageCount, CustomVerticalSeekBar volume) {
        this.rootLayout = rootLayout;
        this.btnPause = btnPause;
        // One start button under three names, btnPause, btnStartRecording and actionButton.
        // Disabling actionButton after a start also disables the view read as btnStartRecording.
        this.btnStartRecording = btnPause;
        this.constraintBtnsGroup = constraintBtnsGroup;
        // The mic recording group is the same Group as constraintBtnsGroup; hiding either hides
        // the one set of referenced views.
        this.groupMicRecording = constraintBtnsGroup;
        this.ivBalance = ivBalance;
        this.ivBalanceLeft = ivBalanceLeft;
        this.ivBalanceRight = ivBalanceRight;
        this.ivBoost = ivBoost;
        this.ivBoostLeft = ivBoostLeft;
        this.ivBoostRight = ivBoostRight;
        this.rotate = rotate;
        this.ivCompression = ivCompression;
        this.ivCompressionLeft = ivCompressionLeft;
        this.ivCompressionRight = ivCompressionRight;
        this.ivDenoiser = ivDenoiser;
        this.ivDenoiserLeft = ivDenoiserLeft;
        this.ivDenoiserRight = ivDenoiserRight;
        this.btnResume = btnResume;
        this.btnStartAudioRecording = btnStartAudioRecording;
        this.actionButton = btnPause;
        // ivRecordingState is the resume button, so the image the state collector sets lands on
        // the view the fragment reads as btnResume.
        this.ivRecordingState = btnResume;
        this.micRotateBtn = micRotateBtn;
        this.btnStartService = btnStartService;
        this.topFirst = topFirst;
        // layoutAllMics and layoutSetting reuse the two top rows, topFirst and topSecond, with
        // their types.
        this.layoutAllMics = topFirst;
        this.resolution1Label = resolution1Label;
        this.googleMic1Btn = googleMic1Btn;
        this.resolution2Label = resolution2Label;
        this.chestMic1Btn = chestMic1Btn;
        this.brightnessBtn = brightnessBtn;
        this.topSecond = topSecond;
        this.layoutSetting = topSecond;
        this.audioSourceInfo = audioSourceInfo;
        // Each effect label doubles as a recording text: balance as the count, boost as the
        // duration, compression as the top duration and denoiser as the minute text. Writing
        // through one name overwrites what the other showed.
        this.txtRecCount = tvBalance;
        this.tvBalance = tvBalance;
        this.txtRecDuration = tvBoost;
        this.tvBoost = tvBoost;
        this.txtRecDurationAdTop = tvCompression;
        this.tvCompression = tvCompression;
        this.txtRecMin1 = tvDenoiser;
        this.tvDenoiser = tvDenoiser;
        this.micName = micName;
        this.txtUsageCount = txtUsageCount;
        // tvDuration shares the usage count text, so both names show the same string.
        this.tvDuration = txtUsageCount;
        this.volume = volume;
        // volume and verticalSeekBar are one slider, so progress read under either name is the
        // same value.
        this.verticalSeekBar = volume;
    }
}
