/*
 * Sets up a screen around an audio-only OpenTok publisher. onCreate inflates the layout, checks
 * each required view, builds a TransmitterMicBinding, keeps the screen on, gets the view model,
 * ensures its SessionController holds a publisher and starts a subscribe task in the view model's
 * scope. Click listeners, a seek-bar listener and lifecycle-scoped coroutines are then created
 * with this activity, after the binding and view-model fields they can reach are already set.
 * startSession either stops the view model's recorder or calls stopAndFinish, which tears the
 * session down and finishes the activity; showConfirmDialog builds a leave dialog whose positive
 * button also receives this activity.
 */
package com.milelia.security.presentation.microphone.mode.pair;

import com.milelia.security.R;
import androidx.viewbinding.ViewBindings;

import app.installation.CallbackDispatcher;

import app.camera.coroutines.BackPressCallback;
import app.camera.coroutines.TransmitterDismissListener;
import app.camera.coroutines.PermissionDialogClickListener;

import base.BaseActivity;

import app.microphone.coroutines.TransmitterConnectionLauncher;
import app.microphone.coroutines.TransmitterClickListener;
import app.microphone.coroutines.TransmitterRecorderStateLauncher;
import app.microphone.coroutines.TransmitterEffectLauncher;
import app.microphone.coroutines.TransmitterMicObserver;
import app.microphone.coroutines.TransmitterErrorLauncher;
import app.microphone.coroutines.TransmitterInfoLauncher;
import app.microphone.coroutines.TransmitterSettingsPanelLauncher;
import app.microphone.coroutines.TransmitterRecordingTimeLauncher;
import app.microphone.coroutines.TransmitterElapsedTimeLauncher;
import app.microphone.coroutines.TransmitterLeaveLauncher;


import app.recorder.jobs.TransmitterPublisherSubscribeTask;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;

import com.opentok.android.Publisher;
import com.milelia.security.presentation.custom.CustomVerticalSeekBar;
import com.milelia.security.viewmodels.TransmitterMicViewModel;

import dagger.hilt.android.AndroidEntryPoint;


import app.session.PublisherErrorLogger;
import app.session.SessionController;

import kotlin.jvm.internal.Intrinsics;


import com.milelia.security.databinding.TransmitterMicBinding;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.core.view.ViewCompat;

import util.MicRoomCode;


import app.ui.AlertDialogBuilder;

@AndroidEntryPoint
public final class TransmitterMicrophoneActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * Set once in onCreate, and only after every view lookup there has succeeded, so a binding
     * never exists with a missing view. Before that it is null, and every read in this class
     * checks for null and throws an UninitializedPropertyAccessException naming "binding" rather
     * than failing later with a NullPointerException on a view. All listeners and coroutines that
     * receive this activity are created after the assignment, so none of them can run while it is
     * still null.
     */
    public TransmitterMicBinding binding;
    /**
     * Only ever set to true in this class, by startSession when the view-model state is 1, 2, 3 or
     * 4, just before the recorder is stopped. Nothing in this class sets it back to false, so once
     * true it stays true for this activity instance. A new instance created after a recreation
     * starts again at false, because the field lives on the activity and not on the view model.
     */
    public boolean publishing;
    /**
     * Assigned in onCreate from ViewModelProvider, which returns the same instance to this
     * activity for as long as it is not finished for good, including across configuration changes.
     * Every read of it in this class is null-checked, and the exception thrown on null names
     * "transmitterViewModel", the other field that onCreate points at this same instance.
     */
    public TransmitterMicViewModel viewModel;
    /** The same view model under the name the observers, listeners and collectors read. */
    public TransmitterMicViewModel transmitterViewModel;
    /** Read by PermissionDialogClickListener; like DEFAULT_STATE it carries no meaning. */
    public static final int $stable = 0;

    /**
     * Activities need a public no-argument constructor because the platform creates them by
     * reflection. The fixed value is passed straight to BaseActivity, and what it does with it is
     * decided there.
     */
    public TransmitterMicrophoneActivity() {
        super(1);
    }

    /**
     * All setup happens inside one deep nest of view lookups: only when every lookup succeeds does
     * the innermost block build the binding, configure the window, get the view model, ensure the
     * publisher, wire listeners, launch coroutines and return. Any failed lookup skips all of that
     * and ends in the exception at the bottom, so the activity never reaches a state where
     * listeners are attached but the binding is missing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first; for an @AndroidEntryPoint activity this is where Hilt
        // performs its injection, and the base classes finish their own setup before anything
        // below touches fields, the window or the view model.
        super.onCreate(savedInstanceState);
        // Edge-to-edge is enabled before setContentView so that the window already draws behind
        // the system bars when the content is attached. The content then has to deal with the bar
        // areas itself, which is why an insets listener is attached to R.id.main once the content
        // view is set.
        EdgeToEdge.enable(this);

        // The layout is inflated without a parent and without attaching; it only becomes part of
        // the window later through setContentView(root). Until then, the lookups below search this
        // detached tree and not the activity's window.
        View inflate = getLayoutInflater().inflate(R.layout.activity_transmitter_microphone, null, false);
        // viewId always holds the id being looked up next. When a lookup returns null, control drops
        // out of the whole nest and viewId names the missing view in the exception at the bottom.
        int viewId = R.id.container;
        // The container is only checked for presence and not kept. The same holds for every lookup
        // in this nest whose result is tested inline rather than stored in a local. A view of the
        // wrong class at any of these ids fails with a ClassCastException from the cast, not with
        // the missing-view exception at the bottom, because the cast runs before the null test.
        if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.container) != null) {
            viewId = R.id.btn_start_recording;
            // The view with id btn_start_recording is kept under the local name callLayout and
            // passed to the binding. It is one of the views that later gets a
            // TransmitterClickListener, with selector 9.
            ConstraintLayout callLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.btn_start_recording);
            if (callLayout != null) {
                viewId = R.id.top_caption;
                // top_caption must exist but is not kept, so the binding gives no access to it and
                // nothing in this class changes its text.
                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.top_caption) != null) {
                    viewId = R.id.info_text;
                    // info_text is kept as tvInfo and passed to the binding; nothing in this class
                    // writes to it, so any change to its text comes from code that reaches it
                    // through the binding.
                    TextView tvInfo = (TextView) ViewBindings.findChildViewById(inflate, R.id.info_text);
                    if (tvInfo != null) {
                        viewId = R.id.guideline_panel_start;
                        // None of the four guidelines is kept. They are looked up only so that a
                        // layout lacking any of them fails here, with the guideline's resource
                        // name in the message, instead of starting with a different arrangement.
                        if ((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline_panel_start) != null) {
                            viewId = R.id.guideline_panel_end;
                            if ((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline_panel_end) != null) {
                                viewId = R.id.guideline_controls_top;
                                if ((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline_controls_top) != null) {
                                    viewId = R.id.guideline_controls_bottom;
                                    if ((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline_controls_bottom) != null) {
                                        viewId = R.id.group_mic_recording;
                                        // group_mic_recording is kept as a Group, so code that
                                        // reaches it through the binding can show or hide all of
                                        // its member views at once.
                                        Group groupMicRecording = (Group) ViewBindings.findChildViewById(inflate, R.id.group_mic_recording);
                                        if (groupMicRecording != null) {
                                            viewId = R.id.iv_balance;
                                            // From here the images for four effects follow the
                                            // same pattern of a main image plus a left and a right
                                            // image: balance, boost, compression and denoiser,
                                            // with connected_icon between compression and
                                            // denoiser. All twelve effect images and
                                            // connected_icon are kept; the layouts and texts for
                                            // the same effects are looked up further down.
                                            ImageView ivBalance = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_balance);
                                            if (ivBalance != null) {
                                                viewId = R.id.iv_balance_left;
                                                ImageView ivBalanceLeft = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_balance_left);
                                                if (ivBalanceLeft != null) {
                                                    viewId = R.id.iv_balance_right;
                                                    ImageView ivBalanceRight = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_balance_right);
                                                    if (ivBalanceRight != null) {
                                                        viewId = R.id.iv_boost;
                                                        ImageView ivBoost = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_boost);
                                                        if (ivBoost != null) {
                                                            viewId = R.id.iv_boost_left;
                                                            ImageView ivBoostLeft = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_boost_left);
                                                            if (ivBoostLeft != null) {
                                                                viewId = R.id.iv_boost_right;
                                                                ImageView ivBoostRight = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_boost_right);
                                                                if (ivBoostRight != null) {
                                                                    viewId = R.id.iv_compression;
                                                                    ImageView ivCompression = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_compression);
                                                                    if (ivCompression != null) {
                                                                        viewId = R.id.iv_compression_left;
                                                                        ImageView ivCompressionLeft = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_compression_left);
                                                                        if (ivCompressionLeft != null) {
                                                                            viewId = R.id.iv_compression_right;
                                                                            ImageView ivCompressionRight = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_compression_right);
                                                                            if (ivCompressionRight != null) {
                                                                                viewId = R.id.connected_icon;
                                                                                // connected_icon is kept as ivConnected; nothing in
                                                                                // this class changes it directly.
                                                                                ImageView ivConnected = (ImageView) ViewBindings.findChildViewById(inflate, R.id.connected_icon);
                                                                                if (ivConnected != null) {
                                                                                    viewId = R.id.iv_denoiser;
                                                                                    ImageView ivDenoiser = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_denoiser);
                                                                                    if (ivDenoiser != null) {
                                                                                        viewId = R.id.iv_denoiser_left;
                                                                                        ImageView ivDenoiserLeft = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_denoiser_left);
                                                                                        if (ivDenoiserLeft != null) {
                                                                                            viewId = R.id.iv_denoiser_right;
                                                                                            ImageView ivDenoiserRight = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_denoiser_right);
                                                                                            if (ivDenoiserRight != null) {
                                                                                                viewId = R.id.pause_resume_button;
                                                                                                // The local names here do not follow the ids:
                                                                                                // pause_resume_button is kept as closeIcon,
                                                                                                // exit_button as micIcon, header_image as
                                                                                                // speakerIcon and stop_button as moreIcon. The
                                                                                                // binding stores them under these local names, and
                                                                                                // the click wiring further down uses those names, so
                                                                                                // when tracing a click from the layout, match by id
                                                                                                // and not by name.
                                                                                                ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.pause_resume_button);
                                                                                                if (closeIcon != null) {
                                                                                                    viewId = R.id.exit_button;
                                                                                                    ImageView micIcon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.exit_button);
                                                                                                    if (micIcon != null) {
                                                                                                        viewId = R.id.header_image;
                                                                                                        ImageView speakerIcon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.header_image);
                                                                                                        if (speakerIcon != null) {
                                                                                                            viewId = R.id.mic_status_icon;
                                                                                                            // mic_status_icon must exist but is not kept, so it
                                                                                                            // cannot be reached through the binding.
                                                                                                            if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.mic_status_icon) != null) {
                                                                                                                viewId = R.id.stop_button;
                                                                                                                ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.stop_button);
                                                                                                                if (moreIcon != null) {
                                                                                                                    viewId = R.id.layout_balance;
                                                                                                                    // The four effect layouts are also kept under names
                                                                                                                    // unrelated to their ids: layout_balance as
                                                                                                                    // layoutAudioPlayerPlaying, layout_boost as
                                                                                                                    // layoutAudioPlayerRecording, layout_compression as
                                                                                                                    // layoutMicOn and layout_denoiser as
                                                                                                                    // layoutPlayAudio. Each later gets its own
                                                                                                                    // TransmitterClickListener, with selectors 6, 4, 7
                                                                                                                    // and 5 respectively.
                                                                                                                    ConstraintLayout layoutAudioPlayerPlaying = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_balance);
                                                                                                                    if (layoutAudioPlayerPlaying != null) {
                                                                                                                        viewId = R.id.layout_boost;
                                                                                                                        ConstraintLayout layoutAudioPlayerRecording = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_boost);
                                                                                                                        if (layoutAudioPlayerRecording != null) {
                                                                                                                            viewId = R.id.layout_compression;
                                                                                                                            ConstraintLayout layoutMicOn = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_compression);
                                                                                                                            if (layoutMicOn != null) {
                                                                                                                                viewId = R.id.layout_denoiser;
                                                                                                                                ConstraintLayout layoutPlayAudio = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_denoiser);
                                                                                                                                if (layoutPlayAudio != null) {
                                                                                                                                    viewId = R.id.top_bar;
                                                                                                                                    // top_bar and, in the next check, bottom_bar are
                                                                                                                                    // required but not kept; they are checked only so
                                                                                                                                    // that their absence fails onCreate with their
                                                                                                                                    // names.
                                                                                                                                    if ((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.top_bar) != null) {
                                                                                                                                        viewId = R.id.bottom_bar;
                                                                                                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.bottom_bar) != null) {
                                                                                                                                            viewId = R.id.layout_setting;
                                                                                                                                            // layout_setting is kept as layoutSetting and passed
                                                                                                                                            // to the binding; this class attaches no listener to
                                                                                                                                            // it.
                                                                                                                                            LinearLayout layoutSetting = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_setting);
                                                                                                                                            if (layoutSetting != null) {
                                                                                                                                                viewId = R.id.layout_sound_options;
                                                                                                                                                // layout_sound_options and, next,
                                                                                                                                                // layout_sound_seekbar are checked only; the seek
                                                                                                                                                // bar inside the latter is looked up separately
                                                                                                                                                // further down and kept.
                                                                                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_sound_options) != null) {
                                                                                                                                                    viewId = R.id.layout_sound_seekbar;
                                                                                                                                                    if ((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.layout_sound_seekbar) != null) {
                                                                                                                                                        // The inflated root is cast to ConstraintLayout
                                                                                                                                                        // here, inside the nest, so a root of another class
                                                                                                                                                        // fails with a ClassCastException only after all
                                                                                                                                                        // earlier lookups have passed. The same object is
                                                                                                                                                        // the first argument of the binding and the view
                                                                                                                                                        // handed to setContentView.
                                                                                                                                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                                                                                        viewId = R.id.duration_label;
                                                                                                                                                        // duration_label is checked only; the duration_text
                                                                                                                                                        // lookup that follows is kept as tvMicDuration.
                                                                                                                                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.duration_label) != null) {
                                                                                                                                                            viewId = R.id.duration_text;
                                                                                                                                                            TextView tvMicDuration = (TextView) ViewBindings.findChildViewById(inflate, R.id.duration_text);
                                                                                                                                                            if (tvMicDuration != null) {
                                                                                                                                                                viewId = R.id.progress_connecting;
                                                                                                                                                                // progress_connecting is kept as pbConnecting; this
                                                                                                                                                                // class does not show or hide it directly.
                                                                                                                                                                ProgressBar pbConnecting = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress_connecting);
                                                                                                                                                                if (pbConnecting != null) {
                                                                                                                                                                    viewId = R.id.toolbar;
                                                                                                                                                                    // toolbar is checked only and not kept.
                                                                                                                                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.toolbar) != null) {
                                                                                                                                                                        viewId = R.id.tv_balance;
                                                                                                                                                                        // tv_balance and, next, tv_boost are kept as the
                                                                                                                                                                        // text views for two of the four effects; the
                                                                                                                                                                        // compression and denoiser texts follow a few
                                                                                                                                                                        // lookups later.
                                                                                                                                                                        TextView tvBalance = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_balance);
                                                                                                                                                                        if (tvBalance != null) {
                                                                                                                                                                            viewId = R.id.tv_boost;
                                                                                                                                                                            TextView tvBoost = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_boost);
                                                                                                                                                                            if (tvBoost != null) {
                                                                                                                                                                                viewId = R.id.room_code_text;
                                                                                                                                                                                // room_code_text is kept under the name tvLoading,
                                                                                                                                                                                // and a few lookups below timer_text is kept as
                                                                                                                                                                                // appNameText; the latter is the view whose text
                                                                                                                                                                                // onCreate sets from MicRoomCode.load().
                                                                                                                                                                                TextView tvLoading = (TextView) ViewBindings.findChildViewById(inflate, R.id.room_code_text);
                                                                                                                                                                                if (tvLoading != null) {
                                                                                                                                                                                    viewId = R.id.tv_compression;
                                                                                                                                                                                    TextView tvCompression = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_compression);
                                                                                                                                                                                    if (tvCompression != null) {
                                                                                                                                                                                        viewId = R.id.timer_text;
                                                                                                                                                                                        TextView appNameText = (TextView) ViewBindings.findChildViewById(inflate, R.id.timer_text);
                                                                                                                                                                                        if (appNameText != null) {
                                                                                                                                                                                            viewId = R.id.tv_denoiser;
                                                                                                                                                                                            TextView tvDenoiser = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_denoiser);
                                                                                                                                                                                            if (tvDenoiser != null) {
                                                                                                                                                                                                viewId = R.id.tv_mic_label;
                                                                                                                                                                                                // tv_mic_label is checked only and not kept.
                                                                                                                                                                                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_mic_label) != null) {
                                                                                                                                                                                                    viewId = R.id.permission_button;
                                                                                                                                                                                                    // permission_button is kept as actionText and later
                                                                                                                                                                                                    // gets a TransmitterClickListener with selector 8.
                                                                                                                                                                                                    TextView actionText = (TextView) ViewBindings.findChildViewById(inflate, R.id.permission_button);
                                                                                                                                                                                                    if (actionText != null) {
                                                                                                                                                                                                        viewId = R.id.tv_hint_first;
                                                                                                                                                                                                        // tv_hint_first and, next, tv_hint_second are
                                                                                                                                                                                                        // checked only; neither is stored in the binding.
                                                                                                                                                                                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_hint_first) != null) {
                                                                                                                                                                                                            viewId = R.id.tv_hint_second;
                                                                                                                                                                                                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_hint_second) != null) {
                                                                                                                                                                                                                viewId = R.id.tv_elapsed_time;
                                                                                                                                                                                                                // tv_elapsed_time is kept as tvElapsedTime and
                                                                                                                                                                                                                // passed to the binding; this class does not set its
                                                                                                                                                                                                                // text directly.
                                                                                                                                                                                                                TextView tvElapsedTime = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_elapsed_time);
                                                                                                                                                                                                                if (tvElapsedTime != null) {
                                                                                                                                                                                                                    viewId = R.id.sound_seekbar;
                                                                                                                                                                                                                    // sound_seekbar is kept as a CustomVerticalSeekBar,
                                                                                                                                                                                                                    // which onCreate later wires to a
                                                                                                                                                                                                                    // TransmitterMicObserver through
                                                                                                                                                                                                                    // setOnProgressChangeListener.
                                                                                                                                                                                                                    CustomVerticalSeekBar volumeSeekBar = (CustomVerticalSeekBar) ViewBindings.findChildViewById(inflate, R.id.sound_seekbar);
                                                                                                                                                                                                                    if (volumeSeekBar != null) {
                                                                                                                                                                                                                        viewId = R.id.divider;
                                                                                                                                                                                                                        // The divider is tested without a cast, so any view
                                                                                                                                                                                                                        // class at that id passes; only its absence fails.
                                                                                                                                                                                                                        if (ViewBindings.findChildViewById(inflate, R.id.divider) != null) {
                                                                                                                                                                                                                            // The binding is built positionally, and many
                                                                                                                                                                                                                            // neighbouring parameters share a type: the
                                                                                                                                                                                                                            // ImageViews, ConstraintLayouts and TextViews could
                                                                                                                                                                                                                            // be swapped without any type error, and the binding
                                                                                                                                                                                                                            // would then hand out the wrong view under a name.
                                                                                                                                                                                                                            // Any change to the lookups must keep this argument
                                                                                                                                                                                                                            // order in step with the TransmitterMicBinding
                                                                                                                                                                                                                            // constructor.
                                                                                                                                                                                                                            this.binding = new TransmitterMicBinding(root, callLayout, tvInfo, groupMicRecording, ivBalance, ivBalanceLeft, ivBalanceRight, ivBoost, ivBoostLeft, ivBoostRight, ivCompression, ivCompressionLeft, ivCompressionRight, ivConnected, ivDenoiser, ivDenoiserLeft, ivDenoiserRight, closeIcon, micIcon, speakerIcon, moreIcon, layoutAudioPlayerPlaying, layoutAudioPlayerRecording, layoutMicOn, layoutPlayAudio, layoutSetting, tvMicDuration, pbConnecting, tvBalance, tvBoost, tvLoading, tvCompression, appNameText, tvDenoiser, actionText, tvElapsedTime, volumeSeekBar);
                                                                                                                                                                                                                            // After this call the inflated tree is the window's
                                                                                                                                                                                                                            // content, so lookups through the activity, such as
                                                                                                                                                                                                                            // findViewById just below, can find its views.
                                                                                                                                                                                                                            setContentView(root);
                                                                                                                                                                                                                            // R.id.main is looked up through the activity rather
                                                                                                                                                                                                                            // than through the nest, so it is not among the
                                                                                                                                                                                                                            // views checked above; it must be searched for after
                                                                                                                                                                                                                            // setContentView because the content is empty before
                                                                                                                                                                                                                            // that.
                                                                                                                                                                                                                            View insetsTarget = findViewById(R.id.main);
                                                                                                                                                                                                                            CallbackDispatcher insetsListener = new CallbackDispatcher(13);
                                                                                                                                                                                                                            // The insets listener is attached to R.id.main so
                                                                                                                                                                                                                            // that, with edge-to-edge enabled, the handling of
                                                                                                                                                                                                                            // system-bar insets is left to CallbackDispatcher,
                                                                                                                                                                                                                            // created here with the fixed selector 13.
                                                                                                                                                                                                                            ViewCompat.setOnApplyWindowInsetsListener(insetsTarget, insetsListener);
                                                                                                                                                                                                                            // FLAG_KEEP_SCREEN_ON holds the screen on only while
                                                                                                                                                                                                                            // this window is visible; the platform stops holding
                                                                                                                                                                                                                            // it when the window goes away, so no matching clear
                                                                                                                                                                                                                            // call is needed when finishing.
                                                                                                                                                                                                                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                                                                                                                                                                                                            // ViewModelProvider keyed on this activity returns
                                                                                                                                                                                                                            // the existing instance after a configuration change
                                                                                                                                                                                                                            // instead of a new one, so state kept in the view
                                                                                                                                                                                                                            // model, such as its session controller and the
                                                                                                                                                                                                                            // subscribe task launched in its scope, carries over
                                                                                                                                                                                                                            // to the recreated activity.
                                                                                                                                                                                                                            viewModel = (TransmitterMicViewModel) new ViewModelProvider(this).get(TransmitterMicViewModel.class);
                                                                                                                                                                                                                            // Both fields now point at the same instance; reads
                                                                                                                                                                                                                            // in this class go through viewModel.
                                                                                                                                                                                                                            transmitterViewModel = viewModel;
                                                                                                                                                                                                                            // The back callback receives this activity, so
                                                                                                                                                                                                                            // whatever it does on back runs against the fields
                                                                                                                                                                                                                            // set above.
                                                                                                                                                                                                                            BackPressCallback onBackPressedCallback = new BackPressCallback(4, this);

                                                                                                                                                                                                                            // Registering with this activity as lifecycle owner
                                                                                                                                                                                                                            // means the callback is only active while the
                                                                                                                                                                                                                            // activity is at least started, and it is removed
                                                                                                                                                                                                                            // automatically when the activity is destroyed.
                                                                                                                                                                                                                            getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
                                                                                                                                                                                                                            // The local shadows the field of the same name; the
                                                                                                                                                                                                                            // null check cannot trip here because the field was
                                                                                                                                                                                                                            // just assigned, but it repeats the guard every
                                                                                                                                                                                                                            // other read uses, and its exception names
                                                                                                                                                                                                                            // "transmitterViewModel".
                                                                                                                                                                                                                            TransmitterMicViewModel viewModel = this.viewModel;
                                                                                                                                                                                                                            if (viewModel == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            // tokBoxManager is cast to SessionController so that
                                                                                                                                                                                                                            // its publisher, context and closeSession can be
                                                                                                                                                                                                                            // used directly; a different implementation in that
                                                                                                                                                                                                                            // field would fail here with a ClassCastException
                                                                                                                                                                                                                            // before any publisher is built.
                                                                                                                                                                                                                            SessionController sessionController = (SessionController) viewModel.tokBoxManager;
                                                                                                                                                                                                                            // Audio-only publisher: the audio track is on and
                                                                                                                                                                                                                            // the video track is off. It is built with the
                                                                                                                                                                                                                            // controller's context, not with this activity.
                                                                                                                                                                                                                            // A new publisher only when none exists: after a recreation the controller keeps publishing with its own.
                                                                                                                                                                                                                            if (sessionController.publisher == null) {
                                                                                                                                                                                                                            Publisher opentokPublisher = new com.opentok.android.Publisher.Builder(sessionController.context).audioTrack(true).videoTrack(false).build();
                                                                                                                                                                                                                            // The listener is attached before the publisher is
                                                                                                                                                                                                                            // stored in the controller, so every publisher this
                                                                                                                                                                                                                            // code hands to the controller already has a
                                                                                                                                                                                                                            // PublisherErrorLogger attached.
                                                                                                                                                                                                                            opentokPublisher.setPublisherListener(new PublisherErrorLogger());
                                                                                                                                                                                                                            // The controller keeps it across recreations.
                                                                                                                                                                                                                            sessionController.publisher = opentokPublisher;
                                                                                                                                                                                                                            }

                                                                                                                                                                                                                            // The field is read and null-checked again instead
                                                                                                                                                                                                                            // of reusing the earlier local; the result is the
                                                                                                                                                                                                                            // same instance.
                                                                                                                                                                                                                            TransmitterMicViewModel viewModel1 = this.viewModel;
                                                                                                                                                                                                                            if (viewModel1 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            // The subscribe task runs in the view model's scope
                                                                                                                                                                                                                            // on the default dispatcher, off the main thread.
                                                                                                                                                                                                                            // Because that scope outlives the activity, the task
                                                                                                                                                                                                                            // is not cancelled when the activity is recreated;
                                                                                                                                                                                                                            // it ends when it completes or when the view model
                                                                                                                                                                                                                            // is cleared. It is launched after the publisher is
                                                                                                                                                                                                                            // stored, so it starts with the controller's
                                                                                                                                                                                                                            // publisher already set.
                                                                                                                                                                                                                            BuildersKt.launch(
                                                                                                                                                                                                                                    ViewModelKt.getViewModelScope(viewModel1),
                                                                                                                                                                                                                                    Dispatchers.getDefault(),
                                                                                                                                                                                                                                    CoroutineStart.DEFAULT,
                                                                                                                                                                                                                                    new TransmitterPublisherSubscribeTask(viewModel1, null)
                                                                                                                                                                                                                            );

                                                                                                                                                                                                                            // From here on every use of the binding re-reads the
                                                                                                                                                                                                                            // field and checks it for null before dereferencing;
                                                                                                                                                                                                                            // each check passes because the binding was set at
                                                                                                                                                                                                                            // the start of this block.
                                                                                                                                                                                                                            TransmitterMicBinding binding = this.binding;
                                                                                                                                                                                                                            if (binding == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterClickListener clickListener = new TransmitterClickListener(this, 2);
                                                                                                                                                                                                                            // The view with id exit_button, bound as micIcon,
                                                                                                                                                                                                                            // gets the click listener with selector 2. A single
                                                                                                                                                                                                                            // TransmitterClickListener class serves every
                                                                                                                                                                                                                            // clickable view here, told apart only by the
                                                                                                                                                                                                                            // selector, which runs from 0 to 9 with each value
                                                                                                                                                                                                                            // used once.
                                                                                                                                                                                                                            binding.micIcon.setOnClickListener(clickListener);

                                                                                                                                                                                                                            // Each lifecycle-scoped coroutine runs on the main
                                                                                                                                                                                                                            // thread, receives this activity and is cancelled
                                                                                                                                                                                                                            // when the activity is destroyed, unlike the
                                                                                                                                                                                                                            // subscribe task in the view model's scope. The
                                                                                                                                                                                                                            // launches are independent: a later one does not
                                                                                                                                                                                                                            // wait for an earlier one, so no collector may rely
                                                                                                                                                                                                                            // on another having run first.
                                                                                                                                                                                                                            BuildersKt.launch(
                                                                                                                                                                                                                                    LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                                                                                                                    EmptyCoroutineContext.INSTANCE,
                                                                                                                                                                                                                                    CoroutineStart.DEFAULT,
                                                                                                                                                                                                                                    new TransmitterConnectionLauncher(this, null)
                                                                                                                                                                                                                            );
                                                                                                                                                                                                                            // TransmitterErrorLauncher is a separate coroutine
                                                                                                                                                                                                                            // from the connection one, so a failure inside one
                                                                                                                                                                                                                            // of them does not stop the other, but both share
                                                                                                                                                                                                                            // the activity's lifecycle scope and end together on
                                                                                                                                                                                                                            // destroy.
                                                                                                                                                                                                                            BuildersKt.launch(
                                                                                                                                                                                                                                    LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                                                                                                                    EmptyCoroutineContext.INSTANCE,
                                                                                                                                                                                                                                    CoroutineStart.DEFAULT,
                                                                                                                                                                                                                                    new TransmitterErrorLauncher(this, null)
                                                                                                                                                                                                                            );
                                                                                                                                                                                                                            TransmitterMicBinding binding1 = this.binding;
                                                                                                                                                                                                                            if (binding1 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterClickListener clickListener2 = new TransmitterClickListener(this, 3);
                                                                                                                                                                                                                            // The view with id header_image, bound as
                                                                                                                                                                                                                            // speakerIcon, gets the click listener with selector
                                                                                                                                                                                                                            // 3.
                                                                                                                                                                                                                            binding1.speakerIcon.setOnClickListener(clickListener2);

                                                                                                                                                                                                                            // TransmitterSettingsPanelLauncher is launched
                                                                                                                                                                                                                            // between the header click wiring and the
                                                                                                                                                                                                                            // effect-layout wiring; as with the others, its
                                                                                                                                                                                                                            // place in this sequence only sets when it starts,
                                                                                                                                                                                                                            // not when it first receives anything.
                                                                                                                                                                                                                            BuildersKt.launch(
                                                                                                                                                                                                                                    LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                                                                                                                    EmptyCoroutineContext.INSTANCE,
                                                                                                                                                                                                                                    CoroutineStart.DEFAULT,
                                                                                                                                                                                                                                    new TransmitterSettingsPanelLauncher(this, null)
                                                                                                                                                                                                                            );
                                                                                                                                                                                                                            TransmitterMicBinding binding3 = this.binding;
                                                                                                                                                                                                                            if (binding3 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterClickListener clickListener3 = new TransmitterClickListener(this, 4);
                                                                                                                                                                                                                            // The view with id layout_boost, bound as
                                                                                                                                                                                                                            // layoutAudioPlayerRecording, gets selector 4.
                                                                                                                                                                                                                            binding3.layoutAudioPlayerRecording.setOnClickListener(clickListener3);

                                                                                                                                                                                                                            TransmitterMicBinding binding4 = this.binding;
                                                                                                                                                                                                                            if (binding4 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterClickListener clickListener4 = new TransmitterClickListener(this, 5);
                                                                                                                                                                                                                            // The view with id layout_denoiser, bound as
                                                                                                                                                                                                                            // layoutPlayAudio, gets selector 5.
                                                                                                                                                                                                                            binding4.layoutPlayAudio.setOnClickListener(clickListener4);
                                                                                                                                                                                                                            TransmitterMicBinding binding5 = this.binding;
                                                                                                                                                                                                                            if (binding5 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterClickListener clickListener5 = new TransmitterClickListener(this, 6);
                                                                                                                                                                                                                            // The view with id layout_balance, bound as
                                                                                                                                                                                                                            // layoutAudioPlayerPlaying, gets selector 6.
                                                                                                                                                                                                                            binding5.layoutAudioPlayerPlaying.setOnClickListener(clickListener5);

                                                                                                                                                                                                                            TransmitterMicBinding binding6 = this.binding;
                                                                                                                                                                                                                            if (binding6 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterClickListener clickListener6 = new TransmitterClickListener(this, 7);
                                                                                                                                                                                                                            // The view with id layout_compression, bound as
                                                                                                                                                                                                                            // layoutMicOn, gets selector 7; the four effect
                                                                                                                                                                                                                            // layouts thus use selectors 4 to 7.
                                                                                                                                                                                                                            binding6.layoutMicOn.setOnClickListener(clickListener6);

                                                                                                                                                                                                                            // TransmitterEffectLauncher starts after all four
                                                                                                                                                                                                                            // effect layouts have their click listeners, so
                                                                                                                                                                                                                            // anything it does to those views happens on views
                                                                                                                                                                                                                            // that are already wired.
                                                                                                                                                                                                                            BuildersKt.launch(
                                                                                                                                                                                                                                    LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                                                                                                                    EmptyCoroutineContext.INSTANCE,
                                                                                                                                                                                                                                    CoroutineStart.DEFAULT,
                                                                                                                                                                                                                                    new TransmitterEffectLauncher(this, null)
                                                                                                                                                                                                                            );
                                                                                                                                                                                                                            TransmitterMicBinding binding7 = this.binding;
                                                                                                                                                                                                                            if (binding7 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterMicObserver micObserver = new TransmitterMicObserver(this, 1);
                                                                                                                                                                                                                            // The seek bar with id sound_seekbar reports
                                                                                                                                                                                                                            // progress through the custom
                                                                                                                                                                                                                            // setOnProgressChangeListener of
                                                                                                                                                                                                                            // CustomVerticalSeekBar, handled by a
                                                                                                                                                                                                                            // TransmitterMicObserver created with this activity
                                                                                                                                                                                                                            // and selector 1.
                                                                                                                                                                                                                            binding7.volumeSeekBar.setOnProgressChangeListener(micObserver);

                                                                                                                                                                                                                            TransmitterMicBinding binding8 = this.binding;
                                                                                                                                                                                                                            if (binding8 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }

                                                                                                                                                                                                                            // The label comes from MicRoomCode.load(), not from a
                                                                                                                                                                                                                            // string resource in this layout.
                                                                                                                                                                                                                            String appName = MicRoomCode.load();
                                                                                                                                                                                                                            // The text is set once here, in onCreate, in the
                                                                                                                                                                                                                            // view with id timer_text; if the value returned by
                                                                                                                                                                                                                            // MicRoomCode.load() changes later, this view only
                                                                                                                                                                                                                            // shows it again after a recreation or another write
                                                                                                                                                                                                                            // to it.
                                                                                                                                                                                                                            binding8.appNameText.setText(appName);

                                                                                                                                                                                                                            TransmitterMicBinding binding9 = this.binding;
                                                                                                                                                                                                                            if (binding9 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterClickListener clickListener7 = new TransmitterClickListener(this, 8);
                                                                                                                                                                                                                            // The view with id permission_button, bound as
                                                                                                                                                                                                                            // actionText, gets selector 8.
                                                                                                                                                                                                                            binding9.actionText.setOnClickListener(clickListener7);

                                                                                                                                                                                                                            TransmitterMicBinding binding10 = this.binding;
                                                                                                                                                                                                                            if (binding10 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterClickListener clickListener8 = new TransmitterClickListener(this, 9);
                                                                                                                                                                                                                            // The view with id btn_start_recording, bound as
                                                                                                                                                                                                                            // callLayout, gets selector 9.
                                                                                                                                                                                                                            binding10.callLayout.setOnClickListener(clickListener8);

                                                                                                                                                                                                                            TransmitterMicBinding binding11 = this.binding;
                                                                                                                                                                                                                            if (binding11 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterClickListener clickListener9 = new TransmitterClickListener(this, 0);
                                                                                                                                                                                                                            // The view with id pause_resume_button, bound as
                                                                                                                                                                                                                            // closeIcon, gets selector 0.
                                                                                                                                                                                                                            binding11.closeIcon.setOnClickListener(clickListener9);

                                                                                                                                                                                                                            TransmitterMicBinding binding12 = this.binding;
                                                                                                                                                                                                                            if (binding12 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterClickListener clickListener10 = new TransmitterClickListener(this, 1);
                                                                                                                                                                                                                            // The view with id stop_button, bound as moreIcon,
                                                                                                                                                                                                                            // gets selector 1; with this all selectors from 0 to
                                                                                                                                                                                                                            // 9 have been assigned.
                                                                                                                                                                                                                            binding12.moreIcon.setOnClickListener(clickListener10);

                                                                                                                                                                                                                            // The remaining five coroutines are launched after
                                                                                                                                                                                                                            // every click listener is set, so none of them can
                                                                                                                                                                                                                            // observe a clickable view still missing its
                                                                                                                                                                                                                            // listener.
                                                                                                                                                                                                                            BuildersKt.launch(
                                                                                                                                                                                                                                    LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                                                                                                                    EmptyCoroutineContext.INSTANCE,
                                                                                                                                                                                                                                    CoroutineStart.DEFAULT,
                                                                                                                                                                                                                                    new TransmitterInfoLauncher(this, null)
                                                                                                                                                                                                                            );
                                                                                                                                                                                                                            BuildersKt.launch(
                                                                                                                                                                                                                                    LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                                                                                                                    EmptyCoroutineContext.INSTANCE,
                                                                                                                                                                                                                                    CoroutineStart.DEFAULT,
                                                                                                                                                                                                                                    new TransmitterRecordingTimeLauncher(this, null)
                                                                                                                                                                                                                            );
                                                                                                                                                                                                                            BuildersKt.launch(
                                                                                                                                                                                                                                    LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                                                                                                                    EmptyCoroutineContext.INSTANCE,
                                                                                                                                                                                                                                    CoroutineStart.DEFAULT,
                                                                                                                                                                                                                                    new TransmitterElapsedTimeLauncher(this, null)
                                                                                                                                                                                                                            );
                                                                                                                                                                                                                            BuildersKt.launch(
                                                                                                                                                                                                                                    LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                                                                                                                    EmptyCoroutineContext.INSTANCE,
                                                                                                                                                                                                                                    CoroutineStart.DEFAULT,
                                                                                                                                                                                                                                    new TransmitterLeaveLauncher(this, null)
                                                                                                                                                                                                                            );
                                                                                                                                                                                                                            BuildersKt.launch(
                                                                                                                                                                                                                                    LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                                                                                                                    EmptyCoroutineContext.INSTANCE,
                                                                                                                                                                                                                                    CoroutineStart.DEFAULT,
                                                                                                                                                                                                                                    new TransmitterRecorderStateLauncher(this, null)
                                                                                                                                                                                                                            );
                                                                                                                                                                                                                            // Returning here is what skips the exception after
                                                                                                                                                                                                                            // the nest; without it, a fully successful setup
                                                                                                                                                                                                                            // would still fall through and throw.
                                                                                                                                                                                                                            return;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null. viewId holds the id of that view, so the
        // message names the first missing one in lookup order. For example, if only the seek bar
        // is absent, viewId is R.id.sound_seekbar here and that id's resource name is reported.
        String name = inflate.getResources().getResourceName(viewId);
        // The exception leaves onCreate, so the activity fails to start. The message is the fixed
        // prefix followed by the full resource name, which has the form package:id/entry, for
        // example ending in id/sound_seekbar when the seek bar is the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Reads the view-model state and chooses between two outcomes: for 1, 2, 3 or 4 it marks
     * publishing and stops the recorder while the screen stays open, and for any other value it
     * tears everything down through stopAndFinish. Each comparison reads the state afresh rather
     * than once into a local.
     */
    public final void startSession() {
        TransmitterMicViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
            throw null;
        }
        // In states 1 to 4 only the recording is stopped; otherwise the screen is closed.
        if (((Number) viewModel.state.getValue()).intValue() != 1) {
            // For example, with state 3 the first two tests (not 1, not 2) pass, the third fails,
            // control leaves all the ifs and reaches the recorder stop; with state 0 or 5 all four
            // tests pass and stopAndFinish runs instead.
            TransmitterMicViewModel viewModel2 = this.viewModel;
            if (viewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                throw null;
            }
            if (((Number) viewModel2.state.getValue()).intValue() != 2) {
                TransmitterMicViewModel viewModel3 = this.viewModel;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                    throw null;
                }
                if (((Number) viewModel3.state.getValue()).intValue() != 3) {
                    TransmitterMicViewModel viewModel4 = this.viewModel;
                    if (viewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                        throw null;
                    }
                    if (((Number) viewModel4.state.getValue()).intValue() != 4) {
                        // The return keeps the recorder branch below from running after the
                        // activity has already been told to finish.
                        stopAndFinish();
                        return;
                    }
                }
            }
        }
        // The flag is set before the stop call, so it is already true even if stopRecording
        // throws.
        this.publishing = true;
        TransmitterMicViewModel viewModel5 = this.viewModel;
        if (viewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
            throw null;
        }
        // The recording to stop is this screen's own (MicRecorder).
        viewModel5.recorder.stopRecording();
    }

    /**
     * Builds and shows a leave dialog with a title and two buttons. Only the positive button's
     * listener receives this activity, so any action on the activity after confirming goes through
     * PermissionDialogClickListener; the negative listener gets only a selector and no reference
     * to the activity.
     */
    public final void showConfirmDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(R.string.leave_session_question);
        // TransmitterDismissListener is created with selector 6 and nothing else, so whatever it
        // does cannot involve this activity.
        TransmitterDismissListener listener = new TransmitterDismissListener(6);
        builder.setNegativeButton(R.string.dialog_cancel, listener);

        // PermissionDialogClickListener gets selector 1 and this activity.
        builder.setPositiveButton(R.string.dialog_leave, new PermissionDialogClickListener(1, this));
        // build() produces the dialog from the title and buttons set so far, so all of them must
        // be set before this call; show() displays it at once and returns without waiting for a
        // choice.
        builder.build().show();
    }

    /**
     * Tears down in a fixed order: stop the usage manager, release the recording-state collector,
     * close the session on the controller, then finish. finish() only requests closing, so the
     * lifecycle-scoped coroutines keep running until the activity is actually destroyed and may
     * still see the effects of the three calls before it.
     */
    public final void stopAndFinish() {
        TransmitterMicViewModel viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
            throw null;
        }
        // The usage manager is stopped first, while the session is still open.
        viewModel2.tokboxUsageManager.stop();
        // The recording-state collector is released before the session closes, so it is no longer
        // held when closeSession runs.
        viewModel2.recordingStateCollector.release();
        ((SessionController) viewModel2.tokBoxManager).closeSession();
        // finish() comes last, after the view model's session parts are shut down; the view model
        // itself is cleared only once the activity is finished and destroyed.
        finish();
    }
}
