/*
 * Builds and runs a camera screen that also routes and captures live audio. onCreateView inflates
 * the layout, checks for every view it needs and builds CameraLayoutBinding. onViewCreated
 * attaches click handlers, seek-bar listeners and two list adapters, launches collectors tied to
 * the view lifecycle, sets audio routing, moves the dictaphone state to PLAYBACK and starts
 * AudioRecord capture. Two view models are shared with the host activity; the mic view model
 * belongs to this fragment. Exit goes through requestStop: in mode 1 it only stops the camera
 * source, otherwise it calls stopAndFinish, which undoes camera and audio state and finishes the
 * activity.
 */
package app.camera.ui;

import com.milelia.security.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import androidx.activity.result.ActivityResultLauncher;
import com.milelia.security.viewmodels.RecordingUpdate;

import android.media.AudioManager;
import android.media.AudioRecord;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.milelia.security.data.video.gl_view.CameraGLView;
import com.milelia.security.presentation.custom.CustomVerticalSeekBar;
import com.milelia.security.viewmodels.CameraHearingAidViewModel;
import com.milelia.security.viewmodels.MicsViewModel;
import com.milelia.security.viewmodels.SingleCameraViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import app.camera.pairing.ZoomLevelAdapter;
import adapters.ItemListAdapter;
import app.audio.device.AudioDeviceManager;
import capture.AudioCaptureState;
import app.audiorecord.AudioRecordingStarter;
import app.camera.coroutines.BackPressCallback;
import app.camera.coroutines.CallbackFunction;
import com.milelia.security.databinding.CameraLayoutBinding;
import app.device.DeviceEntry;
import app.dictaphone.DictaphoneState;
import app.permission.PermissionCallback;
import app.recorder.Recorder2;
import app.recorder.jobs.DeviceChangeListener;
import app.recording.CameraProvider;
import app.recording.EqualizerHolder;
import app.util.CommonUtils;
import app.util.ElapsedTimer;

/**
 * The Hilt annotation lets this fragment take part in dependency injection, which requires the
 * hosting activity to carry the same annotation. No field declared here is marked for injection:
 * the view models are fetched through ViewModelProvider in onViewCreated, so they stay null until
 * that callback has run.
 */
@AndroidEntryPoint
public final class CameraFragment extends HiltFragment {
    /**
     * Assigned at the end of onCreateView and set back to null in onDestroyView. Every read wraps
     * it in Intrinsics.checkNotNull, so a read outside that window, such as a handler firing after
     * the view is gone, throws NullPointerException instead of reaching a view that is no longer
     * on screen.
     */
    public CameraLayoutBinding binding;
    /**
     * Launcher for a single runtime-permission request; its input is the permission name and the
     * Boolean grant result goes to PermissionCallback(2, this). A new launcher is registered on
     * each onViewCreated and replaces the one held here, so only the latest view's launcher is
     * reachable through this field.
     */
    public ActivityResultLauncher<String> permissionLauncher;

    /**
     * Fetched with ViewModelProvider keyed on the host activity, so the same instance is shared
     * with anything else in that activity and outlives this fragment's view. It is null until
     * onViewCreated; requestStop, stopAndFinish, onPause and onViewCreated check for that and
     * throw an uninitialized-property error naming the field.
     */
    public SingleCameraViewModel cameraViewModel;
    /**
     * Activity-scoped like cameraViewModel. It carries the recorder session, device manager, audio
     * manager, media manager and the two device callbacks; onViewCreated uses them to set audio
     * routing and start capture, and stopAndFinish uses them to undo that routing and release the
     * recorder.
     */
    public CameraHearingAidViewModel hearingAidViewModel;

    /**
     * Set to true by requestStop when the mode is 1, recording that the camera source was stopped
     * while the rest of the teardown in stopAndFinish was skipped and the activity left open.
     */
    public boolean stopPending;
    /**
     * Built once with this fragment, so it lives as long as the fragment instance rather than as
     * long as its view; it is not rebuilt when the view is recreated.
     */
    public final EncoderListener encoderListener = new EncoderListener(this);

    /*
     * The camera settings the launch collectors apply to the screen (launchTorch the torch,
     * launchStatusText the status text, launchRecordingState the recording state,
     * launchZoomSelection the zoom): for each, the value applied last and what applies the next.
     */
    public final SettingChangeGate settingChangeGate = new SettingChangeGate();
    /**
     * A second name for the very same gate object, not a separate instance. Anything done through
     * statusTextChangeGate is seen through settingChangeGate and the reverse, so the status text
     * and the other settings share one gate state.
     */
    public final SettingChangeGate statusTextChangeGate = settingChangeGate;
    /** Torch value applied last. */
    public Object appliedTorch;
    /**
     * SettingApplier objects in this class differ only by the integer they are built with and all
     * hold this fragment: 8 for the torch, 9 for the status text, and 10 for the one
     * showRecordingState creates on each call.
     */
    public final SettingApplier torchApplier = new SettingApplier(8, this);
    /** Status text applied last. */
    public Object appliedStatusText;
    public final SettingApplier statusTextApplier = new SettingApplier(9, this);
    /** Recording state applied last, and the state to apply. */
    public Object appliedRecordingState;
    /**
     * Compared with RecordingUpdate.qualityLevel in recordingStateChanged and handed to
     * setCameraSettings in showRecordingState. As an int field it starts at 0 until something
     * assigns it, so the first update with qualityLevel 0 counts as unchanged.
     */
    public int recordingState;

    /** The zoom lane of the view model's camera settings. */
    public final int getLaneIndex() {
        // Returns the view model class's constant rather than a per-instance value, so this works
        // even before onViewCreated assigns cameraViewModel.
        return SingleCameraViewModel.ZOOM_LANE;
    }

    /** The zoom the user picks, as the zoom lane's values. */
    public final Flow getZoomSelectionFlow() {
        // Reads cameraViewModel directly, without the uninitialized-property check used by
        // requestStop and stopAndFinish, so a call before onViewCreated fails with a plain
        // NullPointerException instead of the named error.
        return cameraViewModel.zoomFraction.flow;
    }

    /**
     * The cast assumes cameraSource holds a CameraProvider; any other type throws
     * ClassCastException. Like getZoomSelectionFlow it reads cameraViewModel with no uninitialized
     * check, so it must not be called before onViewCreated.
     */
    public final CameraProvider getCameraProvider() {
        return (CameraProvider) cameraViewModel.cameraSource;
    }

    /**
     * True when the update's qualityLevel differs from the stored recordingState. Example: with
     * recordingState 2, an update whose qualityLevel is 2 gives false and one whose qualityLevel
     * is 3 gives true. A null update throws NullPointerException on the field read.
     */
    public final boolean recordingStateChanged(RecordingUpdate update) {
        return update.qualityLevel != recordingState;
    }

    /** Shows the recording state held in recordingState (record button, end of a recording). */
    public final void showRecordingState(CameraProvider provider) {
        // A fresh SettingApplier with code 10 is created on each call. setCameraSettings receives
        // the previously applied value together with recordingState, and whatever it returns
        // becomes appliedRecordingState, so the next call hands that result back in as the
        // previous value.
        appliedRecordingState = new SettingApplier(10, this).setCameraSettings(appliedRecordingState, recordingState);
    }

    // In mode 1 only the camera source is stopped and the stop is marked as pending.
    public final void requestStop() {
        // The view model is copied into a local and checked; before onViewCreated has assigned it,
        // Intrinsics throws an UninitializedPropertyAccessException that names cameraViewModel,
        // and nothing is stopped.
        SingleCameraViewModel cameraVm = this.cameraViewModel;
        if (cameraVm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
            // The call above always throws, so this statement is never reached; it only marks the
            // branch as ending in a throw so the code after the if can treat cameraVm as non-null.
            throw null;
        }
        // The mode is the StateFlow's current value, taken once at call time. It is cast to Number
        // and read as an int, so a null value throws NullPointerException and a non-numeric value
        // throws ClassCastException before any stop happens.
        StateFlow mutableStateFlow = cameraVm.modeHolder.stateFlow;
        // Example: a mode value of 1 takes this branch and stops only the camera source; 0, 2 or
        // any other int falls through to stopAndFinish, which also finishes the activity.
        if (((Number) mutableStateFlow.getValue()).intValue() == 1) {
            // The flag is set before the stop call, so if stop throws, stopPending still records
            // that a stop was requested in mode 1.
            this.stopPending = true;
            SingleCameraViewModel cameraVm2 = this.cameraViewModel;
            if (cameraVm2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                throw null;
            }
            ((CameraProvider) cameraVm2.cameraSource).stop();
            return;
        }
        // Any mode other than 1 gets the full teardown, ending with the activity being finished.
        stopAndFinish();
    }

    /**
     * Teardown runs in a fixed order: the camera timer, the camera source, the recorder session,
     * the two device callbacks, the recorder release, audio routing, and last the activity finish.
     * An exception in any step aborts the steps after it, leaving for example the activity open
     * and later resources still held.
     */
    public final void stopAndFinish() {
        SingleCameraViewModel cameraVm = this.cameraViewModel;
        if (cameraVm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
            throw null;
        }
        // listenerHolder is an ElapsedTimer; it is stopped before clear is called, the same
        // stop-then-clear pair onPause uses. Here the timer is handled before the camera source,
        // while onPause stops the camera source first.
        cameraVm.listenerHolder.stop();
        ElapsedTimer listenerHolder = cameraVm.listenerHolder;
        listenerHolder.clear();
        ((CameraProvider) cameraVm.cameraSource).stop();
        CameraHearingAidViewModel hearingVm = this.hearingAidViewModel;
        if (hearingVm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hearingAidViewModel");
            throw null;
        }
        // The recorder session is told to stopAll before its device callbacks are removed and
        // before releaseRecorder runs. If stopAll throws, the callbacks stay registered with the
        // device manager and the activity is not finished.
        EqualizerHolder equalizer = hearingVm.recorderSession;
        equalizer.stopAll();
        equalizer.getClass();
        AudioDeviceManager deviceManager = hearingVm.deviceManager;
        // The result of getClass is thrown away; the call only makes a null deviceManager throw
        // NullPointerException here, before either callback is removed.
        deviceManager.getClass();
        DeviceChangeListener inputCallback = hearingVm.inputDeviceCallback;
        // The input-device callback is removed from selectionListeners and the output-device
        // callback from inputListeners. checkNotNullParameter throws if either callback field is
        // null, reporting the parameter name l, which stops the teardown before the recorder is
        // released.
        Intrinsics.checkNotNullParameter(inputCallback, "l");
        deviceManager.selectionListeners.remove(inputCallback);
        DeviceChangeListener outputCallback = hearingVm.outputDeviceCallback;
        Intrinsics.checkNotNullParameter(outputCallback, "l");
        deviceManager.inputListeners.remove(outputCallback);
        // The recorder is released only after both device callbacks have been detached, so no
        // callback from the device manager arrives for a recorder that is already released.
        hearingVm.mediaManager.releaseRecorder();
        AudioManager audioManager = hearingVm.audioManager;
        // Puts the audio manager back in MODE_NORMAL with speakerphone on, the same pair
        // onViewCreated sets when deviceFlags is nonzero. If onViewCreated had chosen
        // MODE_IN_COMMUNICATION with the speakerphone off, this undoes it.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        // Finishing comes last, so every release call above has run first. requireActivity throws
        // IllegalStateException if the fragment is no longer attached; in that case the teardown
        // above has still taken effect.
        requireActivity().finish();
    }

    /**
     * Inflates the layout, then looks up each required child in a fixed order through
     * ViewBindings.findChildViewById, which searches the children of the inflated root but not the
     * root itself. The first lookup that returns null ends the chain, and that view's ID is
     * reported in the exception thrown at the bottom.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        int id;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the parent is passed only so the root gets the correct layout
        // parameters.
        View inflate = inflater.inflate(R.layout.fragment_camera, viewGroup, false);
        // Some lookups, like this container, are tested only for presence and are not handed to
        // the binding. The cast runs before the null test, so a view with the right ID but a
        // different class throws ClassCastException rather than the missing-view error.
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.container)) != null) {
            // The camera view is the only CameraGLView looked up, and it is the binding's glView
            // that onPause, onResume and onViewCreated drive.
            CameraGLView cameraGLView = (CameraGLView) ViewBindings.findChildViewById(inflate, R.id.camera_view);
            if (cameraGLView != null) {
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.flashlight_off_button);
                if (linearLayout != null) {
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.flashlight_on_button);
                    if (linearLayout2 != null) {
                        // The two guidelines, like the container, only need to exist; neither is
                        // passed to the binding.
                        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline_controls_top)) != null) {
                            if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline_controls_bottom)) != null) {
                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.icon)) != null) {
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_balance);
                                    if (imageView != null) {
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_balance_left);
                                        if (imageView2 != null) {
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_balance_right);
                                            if (imageView3 != null) {
                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_boost);
                                                if (imageView4 != null) {
                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_boost_left);
                                                    if (imageView5 != null) {
                                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_boost_right);
                                                        if (imageView6 != null) {
                                                            // switch_camera_button is a presence check only and
                                                            // is not passed to the binding; the SwitchCompat
                                                            // found later under camera_switch is a separate
                                                            // view.
                                                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.switch_camera_button)) != null) {
                                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.close_mics_button);
                                                                if (imageView7 != null) {
                                                                    ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_compression);
                                                                    if (imageView8 != null) {
                                                                        ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_compression_left);
                                                                        if (imageView9 != null) {
                                                                            ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_compression_right);
                                                                            if (imageView10 != null) {
                                                                                ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_denoiser);
                                                                                if (imageView11 != null) {
                                                                                    ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_denoiser_left);
                                                                                    if (imageView12 != null) {
                                                                                        ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_denoiser_right);
                                                                                        if (imageView13 != null) {
                                                                                            ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_flash);
                                                                                            if (imageView14 != null) {
                                                                                                ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_flash_left);
                                                                                                if (imageView15 != null) {
                                                                                                    ImageView imageView16 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_flash_right);
                                                                                                    if (imageView16 != null) {
                                                                                                        ImageView imageView17 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_green);
                                                                                                        if (imageView17 != null) {
                                                                                                            ImageView imageView18 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_green_left);
                                                                                                            if (imageView18 != null) {
                                                                                                                ImageView imageView19 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_green_right);
                                                                                                                if (imageView19 != null) {
                                                                                                                    // status_icon and mics_icon are presence checks
                                                                                                                    // only, with no binding argument.
                                                                                                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.status_icon)) != null) {
                                                                                                                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.mics_icon)) != null) {
                                                                                                                            ImageView imageView20 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.settings_button);
                                                                                                                            if (imageView20 != null) {
                                                                                                                                ImageView imageView21 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_non);
                                                                                                                                if (imageView21 != null) {
                                                                                                                                    ImageView imageView22 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_non_left);
                                                                                                                                    if (imageView22 != null) {
                                                                                                                                        ImageView imageView23 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_non_right);
                                                                                                                                        if (imageView23 != null) {
                                                                                                                                            ImageView imageView24 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.exit_button);
                                                                                                                                            if (imageView24 != null) {
                                                                                                                                                ImageView imageView25 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.sound_button);
                                                                                                                                                if (imageView25 != null) {
                                                                                                                                                    ImageView imageView26 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.header_image);
                                                                                                                                                    if (imageView26 != null) {
                                                                                                                                                        ImageView imageView27 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.record_button);
                                                                                                                                                        if (imageView27 != null) {
                                                                                                                                                            ImageView imageView28 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_white);
                                                                                                                                                            if (imageView28 != null) {
                                                                                                                                                                ImageView imageView29 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_white_left);
                                                                                                                                                                if (imageView29 != null) {
                                                                                                                                                                    ImageView imageView30 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_white_right);
                                                                                                                                                                    if (imageView30 != null) {
                                                                                                                                                                        // From here the layouts and panels are collected;
                                                                                                                                                                        // each one kept in a local is passed to the binding
                                                                                                                                                                        // in the same order it is found.
                                                                                                                                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_all_mics);
                                                                                                                                                                        if (linearLayout3 != null) {
                                                                                                                                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_balance);
                                                                                                                                                                            if (constraintLayout3 != null) {
                                                                                                                                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_boost);
                                                                                                                                                                                if (constraintLayout4 != null) {
                                                                                                                                                                                    // layout_camera_switch is required to exist but has
                                                                                                                                                                                    // no binding argument.
                                                                                                                                                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_camera_switch)) != null) {
                                                                                                                                                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_compression);
                                                                                                                                                                                        if (constraintLayout5 != null) {
                                                                                                                                                                                            ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_denoiser);
                                                                                                                                                                                            if (constraintLayout6 != null) {
                                                                                                                                                                                                ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_flash);
                                                                                                                                                                                                if (constraintLayout7 != null) {
                                                                                                                                                                                                    ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_flashlight_switch);
                                                                                                                                                                                                    if (constraintLayout8 != null) {
                                                                                                                                                                                                        ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_green);
                                                                                                                                                                                                        if (constraintLayout9 != null) {
                                                                                                                                                                                                            ConstraintLayout constraintLayout10 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_mics);
                                                                                                                                                                                                            if (constraintLayout10 != null) {
                                                                                                                                                                                                                ConstraintLayout constraintLayout11 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_night_vision_options);
                                                                                                                                                                                                                if (constraintLayout11 != null) {
                                                                                                                                                                                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.layout_night_vision_seekbar);
                                                                                                                                                                                                                    if (frameLayout != null) {
                                                                                                                                                                                                                        ConstraintLayout constraintLayout12 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_non);
                                                                                                                                                                                                                        if (constraintLayout12 != null) {
                                                                                                                                                                                                                            ConstraintLayout constraintLayout13 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_setting);
                                                                                                                                                                                                                            if (constraintLayout13 != null) {
                                                                                                                                                                                                                                ConstraintLayout constraintLayout14 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_sound_options);
                                                                                                                                                                                                                                if (constraintLayout14 != null) {
                                                                                                                                                                                                                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.layout_sound_seekbar);
                                                                                                                                                                                                                                    if (frameLayout2 != null) {
                                                                                                                                                                                                                                        ConstraintLayout constraintLayout15 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_white);
                                                                                                                                                                                                                                        if (constraintLayout15 != null) {
                                                                                                                                                                                                                                            // The two RecyclerViews are found as zoom_list and
                                                                                                                                                                                                                                            // then item_list and passed to the binding in that
                                                                                                                                                                                                                                            // order.
                                                                                                                                                                                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.zoom_list);
                                                                                                                                                                                                                                            if (recyclerView != null) {
                                                                                                                                                                                                                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.item_list);
                                                                                                                                                                                                                                                if (recyclerView2 != null) {
                                                                                                                                                                                                                                                    SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.camera_switch);
                                                                                                                                                                                                                                                    if (switchCompat != null) {
                                                                                                                                                                                                                                                        // toolbar, tv_mics, tv_camera_switch, tv_zoom and
                                                                                                                                                                                                                                                        // tv_settings are presence checks only, with no
                                                                                                                                                                                                                                                        // binding argument.
                                                                                                                                                                                                                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.toolbar)) != null) {
                                                                                                                                                                                                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_balance);
                                                                                                                                                                                                                                                            if (textView != null) {
                                                                                                                                                                                                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_boost);
                                                                                                                                                                                                                                                                if (textView2 != null) {
                                                                                                                                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_mics)) != null) {
                                                                                                                                                                                                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_compression);
                                                                                                                                                                                                                                                                        if (textView3 != null) {
                                                                                                                                                                                                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_denoiser);
                                                                                                                                                                                                                                                                            if (textView4 != null) {
                                                                                                                                                                                                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_flash);
                                                                                                                                                                                                                                                                                if (textView5 != null) {
                                                                                                                                                                                                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_flashlight_off);
                                                                                                                                                                                                                                                                                    if (textView6 != null) {
                                                                                                                                                                                                                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_flashlight_on);
                                                                                                                                                                                                                                                                                        if (textView7 != null) {
                                                                                                                                                                                                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_green);
                                                                                                                                                                                                                                                                                            if (textView8 != null) {
                                                                                                                                                                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_camera_switch)) != null) {
                                                                                                                                                                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_zoom)) != null) {
                                                                                                                                                                                                                                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_non);
                                                                                                                                                                                                                                                                                                        if (textView9 != null) {
                                                                                                                                                                                                                                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_off_indicator);
                                                                                                                                                                                                                                                                                                            if (textView10 != null) {
                                                                                                                                                                                                                                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_on_indicator);
                                                                                                                                                                                                                                                                                                                if (textView11 != null) {
                                                                                                                                                                                                                                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_status);
                                                                                                                                                                                                                                                                                                                    if (textView12 != null) {
                                                                                                                                                                                                                                                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_name);
                                                                                                                                                                                                                                                                                                                        if (textView13 != null) {
                                                                                                                                                                                                                                                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_settings)) != null) {
                                                                                                                                                                                                                                                                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_white);
                                                                                                                                                                                                                                                                                                                                if (textView14 != null) {
                                                                                                                                                                                                                                                                                                                                    // The two CustomVerticalSeekBar lookups are the last
                                                                                                                                                                                                                                                                                                                                    // two binding arguments, night_vision_seekbar before
                                                                                                                                                                                                                                                                                                                                    // sound_seekbar.
                                                                                                                                                                                                                                                                                                                                    CustomVerticalSeekBar customVerticalSeekBar = (CustomVerticalSeekBar) ViewBindings.findChildViewById(inflate, R.id.night_vision_seekbar);
                                                                                                                                                                                                                                                                                                                                    if (customVerticalSeekBar != null) {
                                                                                                                                                                                                                                                                                                                                        CustomVerticalSeekBar customVerticalSeekBar2 = (CustomVerticalSeekBar) ViewBindings.findChildViewById(inflate, R.id.sound_seekbar);
                                                                                                                                                                                                                                                                                                                                        if (customVerticalSeekBar2 != null) {
                                                                                                                                                                                                                                                                                                                                            // top_shade and bottom_shade are looked up as plain
                                                                                                                                                                                                                                                                                                                                            // View and only need to exist; they are the last two
                                                                                                                                                                                                                                                                                                                                            // checks before the binding is built.
                                                                                                                                                                                                                                                                                                                                            if (ViewBindings.findChildViewById(inflate, R.id.top_shade) != null) {
                                                                                                                                                                                                                                                                                                                                                if (ViewBindings.findChildViewById(inflate, R.id.bottom_shade) != null) {
                                                                                                                                                                                                                                                                                                                                    // Arguments must follow the binding constructor's
                                                                                                                                                                                                                                                                                                                                    // parameter order. Many neighbours share a type,
                                                                                                                                                                                                                                                                                                                                    // thirty ImageViews among them, so swapping two
                                                                                                                                                                                                                                                                                                                                    // still compiles and silently binds the wrong view.
                                                                                                                                                                                                                                                                                                                                    // The root cast assumes the layout's top view is a
                                                                                                                                                                                                                                                                                                                                    // ConstraintLayout and throws ClassCastException
                                                                                                                                                                                                                                                                                                                                    // otherwise.
                                                                                                                                                                                                                                                                                                                                    this.binding = new CameraLayoutBinding((ConstraintLayout) inflate, cameraGLView, linearLayout, linearLayout2, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, imageView17, imageView18, imageView19, imageView20, imageView21, imageView22, imageView23, imageView24, imageView25, imageView26, imageView27, imageView28, imageView29, imageView30, linearLayout3, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, constraintLayout9, constraintLayout10, constraintLayout11, frameLayout, constraintLayout12, constraintLayout13, constraintLayout14, frameLayout2, constraintLayout15, recyclerView, recyclerView2, switchCompat, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, customVerticalSeekBar, customVerticalSeekBar2);
                                                                                                                                                                                                                                                                                                                                                    CameraLayoutBinding cameraLayoutBinding = this.binding;
                                                                                                                                                                                                                                                                                                                                                    // binding was assigned a new object just above, so
                                                                                                                                                                                                                                                                                                                                                    // this check cannot fail here; it follows the same
                                                                                                                                                                                                                                                                                                                                                    // null-check pattern used wherever binding is read.
                                                                                                                                                                                                                                                                                                                                                    Intrinsics.checkNotNull(cameraLayoutBinding);
                                                                                                                                                                                                                                                                                                                                                    ConstraintLayout constraintLayout16 = cameraLayoutBinding.root;
                                                                                                                                                                                                                                                                                                                                                    Intrinsics.checkNotNullExpressionValue(constraintLayout16, "getRoot(...)");
                                                                                                                                                                                                                                                                                                                                                    // Returned as the fragment's view; binding keeps
                                                                                                                                                                                                                                                                                                                                                    // references to it and its children until
                                                                                                                                                                                                                                                                                                                                                    // onDestroyView sets the field to null.
                                                                                                                                                                                                                                                                                                                                                    return constraintLayout16;
                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                // Each else branch records the resource ID of the
                                                                                                                                                                                                                                                                                                                                                // view whose lookup returned null, then control
                                                                                                                                                                                                                                                                                                                                                // drops straight to the throw at the end. Example:
                                                                                                                                                                                                                                                                                                                                                // if iv_flash_left is absent, every check before it
                                                                                                                                                                                                                                                                                                                                                // passes, this chain stops there, and the message
                                                                                                                                                                                                                                                                                                                                                // names id/iv_flash_left.
                                                                                                                                                                                                                                                                                                                                                id = R.id.bottom_shade;
                                                                                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                                                                                id = R.id.top_shade;
                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                                                                            id = R.id.sound_seekbar;
                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                                                                        id = R.id.night_vision_seekbar;
                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                                                                    id = R.id.tv_white;
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                                                                id = R.id.tv_settings;
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                                                            id = R.id.tv_name;
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                                                        id = R.id.tv_status;
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                                                    id = R.id.tv_on_indicator;
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                                                id = R.id.tv_off_indicator;
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                                            id = R.id.tv_non;
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                                        id = R.id.tv_zoom;
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                                    id = R.id.tv_camera_switch;
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                                id = R.id.tv_green;
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                            id = R.id.tv_flashlight_on;
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                        id = R.id.tv_flashlight_off;
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                    id = R.id.tv_flash;
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                id = R.id.tv_denoiser;
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                            id = R.id.tv_compression;
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                        id = R.id.tv_mics;
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                    id = R.id.tv_boost;
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                id = R.id.tv_balance;
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                            id = R.id.toolbar;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                        id = R.id.camera_switch;
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                    id = R.id.item_list;
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                id = R.id.zoom_list;
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                            id = R.id.layout_white;
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                        id = R.id.layout_sound_seekbar;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                    id = R.id.layout_sound_options;
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                id = R.id.layout_setting;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            id = R.id.layout_non;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        id = R.id.layout_night_vision_seekbar;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    id = R.id.layout_night_vision_options;
                                                                                                                                                                                                                }
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                id = R.id.layout_mics;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            id = R.id.layout_green;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        id = R.id.layout_flashlight_switch;
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    id = R.id.layout_flash;
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                id = R.id.layout_denoiser;
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            id = R.id.layout_compression;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        id = R.id.layout_camera_switch;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    id = R.id.layout_boost;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                id = R.id.layout_balance;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            id = R.id.layout_all_mics;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        id = R.id.iv_white_right;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    id = R.id.iv_white_left;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                id = R.id.iv_white;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            id = R.id.record_button;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        id = R.id.header_image;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    id = R.id.sound_button;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                id = R.id.exit_button;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            id = R.id.iv_non_right;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        id = R.id.iv_non_left;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    id = R.id.iv_non;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                id = R.id.settings_button;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            id = R.id.mics_icon;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = R.id.status_icon;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = R.id.iv_green_right;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = R.id.iv_green_left;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.iv_green;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.iv_flash_right;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.iv_flash_left;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.iv_flash;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.iv_denoiser_right;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.iv_denoiser_left;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.iv_denoiser;
                                                                                }
                                                                            } else {
                                                                                id = R.id.iv_compression_right;
                                                                            }
                                                                        } else {
                                                                            id = R.id.iv_compression_left;
                                                                        }
                                                                    } else {
                                                                        id = R.id.iv_compression;
                                                                    }
                                                                } else {
                                                                    id = R.id.close_mics_button;
                                                                }
                                                            } else {
                                                                id = R.id.switch_camera_button;
                                                            }
                                                        } else {
                                                            id = R.id.iv_boost_right;
                                                        }
                                                    } else {
                                                        id = R.id.iv_boost_left;
                                                    }
                                                } else {
                                                    id = R.id.iv_boost;
                                                }
                                            } else {
                                                id = R.id.iv_balance_right;
                                            }
                                        } else {
                                            id = R.id.iv_balance_left;
                                        }
                                    } else {
                                        id = R.id.iv_balance;
                                    }
                                } else {
                                    id = R.id.icon;
                                }
                            } else {
                                id = R.id.guideline_controls_bottom;
                            }
                        } else {
                            id = R.id.guideline_controls_top;
                        }
                    } else {
                        id = R.id.flashlight_on_button;
                    }
                } else {
                    id = R.id.flashlight_off_button;
                }
            } else {
                id = R.id.camera_view;
            }
        } else {
            // A missing container lands here at the outermost level; the views after it are never
            // searched for, so one missing view hides any others that are missing later in the
            // order.
            id = R.id.container;
        }
        // getResourceName turns the ID into its package:type/name form for the message. The
        // exception leaves onCreateView, so the fragment gets no view and binding stays null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * The collectors launched in onViewCreated run in the view lifecycle's scope, which is
     * cancelled when that lifecycle is destroyed, so they stop with the view. Setting binding to
     * null after super.onDestroyView drops references to the old view tree, which the fragment
     * instance would otherwise keep holding.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Pauses rendering of the GL view first, then stops the camera source, then stops and clears
     * the timer, and calls super.onPause last. binding must be non-null here, which holds while
     * the view exists.
     */
    @Override
    public final void onPause() {
        CameraLayoutBinding cameraLayoutBinding = this.binding;
        Intrinsics.checkNotNull(cameraLayoutBinding);
        CameraGLView cameraGLView = cameraLayoutBinding.glView;
        cameraGLView.onPause();
        SingleCameraViewModel cameraVm = this.cameraViewModel;
        if (cameraVm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
            throw null;
        }
        ((CameraProvider) cameraVm.cameraSource).stop();
        SingleCameraViewModel cameraVm2 = this.cameraViewModel;
        if (cameraVm2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
            throw null;
        }
        // The same stop-then-clear pair stopAndFinish uses on the timer; here it runs after the
        // camera source is stopped.
        cameraVm2.listenerHolder.stop();
        ElapsedTimer listenerHolder = cameraVm2.listenerHolder;
        listenerHolder.clear();
        super.onPause();
    }

    @Override
    public final void onResume() {
        // binding is non-null from onCreateView to onDestroyView, a span that includes onResume,
        // so this check holds during a normal resume.
        CameraLayoutBinding cameraLayoutBinding = this.binding;
        Intrinsics.checkNotNull(cameraLayoutBinding);
        CameraGLView cameraGLView = cameraLayoutBinding.glView;
        // Only the GL view is resumed, before super.onResume; the camera source and timer stopped
        // in onPause are not restarted by this method.
        cameraGLView.onResume();
        super.onResume();
    }

    /**
     * Wiring runs in this order: permission launcher, view models, back handling, click handlers
     * and seek-bar listeners interleaved with collector launches, the two adapters, the camera
     * switch, then audio routing and capture start. Every collector uses the view lifecycle's
     * scope, so it is cancelled with the view and launched again on the next onViewCreated.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        PermissionCallback callback = new PermissionCallback(2, this);
        // PermissionCallback(2, this) receives the Boolean grant result of the RequestPermission
        // contract; the returned launcher replaces any earlier one in permissionLauncher.
        this.permissionLauncher = registerForActivityResult(contract, callback);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // Keyed on the activity, so any owner in this activity gets the same SingleCameraViewModel
        // instance and camera state survives the view being recreated.
        this.cameraViewModel = new ViewModelProvider(activity).get(SingleCameraViewModel.class);
        FragmentActivity activity2 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
        // Fetched the same activity-scoped way, so the recorder session and audio objects it holds
        // are shared beyond this fragment.
        this.hearingAidViewModel = new ViewModelProvider(activity2).get(CameraHearingAidViewModel.class);
        ViewModelProvider provider = new ViewModelProvider(this);
        Class modelClass = MicsViewModel.class;
        // Scoped to this fragment rather than the activity and kept only in this local; the title
        // text, the mic selection handler and the mics collector below all use it.
        MicsViewModel micVm = (MicsViewModel) provider.get(modelClass);
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        BackPressCallback backPressCallback = new BackPressCallback(2, this);
        // Tied to the view lifecycle owner, so the dispatcher drops the callback when the view is
        // destroyed and a recreated view registers a fresh one. BackPressCallback is built with
        // code 2 and this fragment.
        dispatcher.addCallback(viewLifecycleOwner, backPressCallback);
        CameraLayoutBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ControlClickHandler exitClick = new ControlClickHandler(0, this);
        // ControlClickHandler objects differ only by their integer and all hold this fragment.
        // Indexes 0 to 7 and 9 are attached to the matching buttons in this run, while 8 and 10 to
        // 16 are attached further down.
        binding.button0.setOnClickListener(exitClick);
        CameraLayoutBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ControlClickHandler nightVisionPanelClick = new ControlClickHandler(1, this);
        binding2.button1.setOnClickListener(nightVisionPanelClick);
        CameraLayoutBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ControlClickHandler micListClick = new ControlClickHandler(2, this);
        binding3.button2.setOnClickListener(micListClick);
        CameraLayoutBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ControlClickHandler soundPanelClick = new ControlClickHandler(3, this);
        binding4.button3.setOnClickListener(soundPanelClick);
        CameraLayoutBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        ControlClickHandler settingsPanelClick = new ControlClickHandler(4, this);
        binding5.button4.setOnClickListener(settingsPanelClick);
        CameraLayoutBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        ControlClickHandler noFilterClick = new ControlClickHandler(5, this);
        binding6.button5.setOnClickListener(noFilterClick);
        CameraLayoutBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        ControlClickHandler flashFilterClick = new ControlClickHandler(6, this);
        binding7.button6.setOnClickListener(flashFilterClick);
        CameraLayoutBinding binding8 = this.binding;
        Intrinsics.checkNotNull(binding8);
        ControlClickHandler greenFilterClick = new ControlClickHandler(7, this);
        binding8.button7.setOnClickListener(greenFilterClick);
        CameraLayoutBinding binding9 = this.binding;
        Intrinsics.checkNotNull(binding9);
        ControlClickHandler whiteFilterClick = new ControlClickHandler(9, this);
        // Index 9 is attached before index 8 in this sequence; button8 gets its handler later,
        // after the night-vision seek-bar listener.
        binding9.button9.setOnClickListener(whiteFilterClick);
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "getViewLifecycleOwner(...)");
        SettingsPanelStarter settingsPanel = new SettingsPanelStarter(this, null);
        // Launched on the view lifecycle scope with no extra context and default start; that scope
        // dispatches on the main thread and is cancelled with the view. The same pattern is used
        // for every collector launched in this method.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, settingsPanel);
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "getViewLifecycleOwner(...)");
        NightVisionPanelStarter nightVisionPanel = new NightVisionPanelStarter(this, null);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, nightVisionPanel);
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner4, "getViewLifecycleOwner(...)");
        FilterModeStarter filterMode = new FilterModeStarter(this, null);
        // The settings, night-vision and filter-mode collectors now run side by side; the launch
        // order fixes only which one starts first, not how their later work interleaves.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, filterMode);
        CameraLayoutBinding binding10 = this.binding;
        Intrinsics.checkNotNull(binding10);
        CameraSettingsBinder nightVisionSeekBarListener = new CameraSettingsBinder(3, this);
        // CameraSettingsBinder listeners, like the click handlers, are told apart only by their
        // integer: 3 on seekBar0 here and 6 on seekBar1 further down.
        binding10.seekBar0.setOnProgressChangeListener(nightVisionSeekBarListener);
        CameraLayoutBinding binding11 = this.binding;
        Intrinsics.checkNotNull(binding11);
        ControlClickHandler boostClick = new ControlClickHandler(8, this);
        // Buttons 8, 10, 11 and 12 get handlers with the same numbers, after the seek-bar listener
        // is attached.
        binding11.button8.setOnClickListener(boostClick);
        CameraLayoutBinding binding12 = this.binding;
        Intrinsics.checkNotNull(binding12);
        ControlClickHandler denoiserClick = new ControlClickHandler(10, this);
        binding12.button10.setOnClickListener(denoiserClick);
        CameraLayoutBinding binding13 = this.binding;
        Intrinsics.checkNotNull(binding13);
        ControlClickHandler balanceClick = new ControlClickHandler(11, this);
        binding13.button11.setOnClickListener(balanceClick);
        CameraLayoutBinding binding14 = this.binding;
        Intrinsics.checkNotNull(binding14);
        ControlClickHandler compressionClick = new ControlClickHandler(12, this);
        binding14.button12.setOnClickListener(compressionClick);
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner5, "getViewLifecycleOwner(...)");
        SoundPanelStarter soundPanel = new SoundPanelStarter(this, null);
        // The sound panel collector and the sound mode collector below are launched back to back
        // in the same view scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, soundPanel);
        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner6, "getViewLifecycleOwner(...)");
        SoundModeCollector soundMode = new SoundModeCollector(this, null);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner6), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, soundMode);
        CameraLayoutBinding binding15 = this.binding;
        Intrinsics.checkNotNull(binding15);
        CameraSettingsBinder soundSeekBarListener = new CameraSettingsBinder(6, this);
        binding15.seekBar1.setOnProgressChangeListener(soundSeekBarListener);
        // The level list is built fresh on each onViewCreated by CommonUtils.buildLevelList and
        // handed to ZoomLevelAdapter together with CallbackFunction(2, this) as its click
        // callback.
        List items = CommonUtils.buildLevelList();
        CallbackFunction onItemClick = new CallbackFunction(2, this);
        ZoomLevelAdapter levelAdapter = new ZoomLevelAdapter(items, onItemClick);
        CameraLayoutBinding binding16 = this.binding;
        Intrinsics.checkNotNull(binding16);
        // The adapter is installed before ZoomSelectionStarter is launched, so the list is in
        // place when that collector starts.
        binding16.recyclerView0.setAdapter(levelAdapter);
        LifecycleOwner viewLifecycleOwner7 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner7, "getViewLifecycleOwner(...)");
        ZoomSelectionStarter zoomSelection = new ZoomSelectionStarter(this, null);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner7), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, zoomSelection);
        CameraLayoutBinding binding17 = this.binding;
        Intrinsics.checkNotNull(binding17);
        ControlClickHandler torchOnClick = new ControlClickHandler(13, this);
        // Buttons 13 and 14 get handlers 13 and 14 before TorchStarter is launched.
        binding17.button13.setOnClickListener(torchOnClick);
        CameraLayoutBinding binding18 = this.binding;
        Intrinsics.checkNotNull(binding18);
        ControlClickHandler torchOffClick = new ControlClickHandler(14, this);
        binding18.button14.setOnClickListener(torchOffClick);
        LifecycleOwner viewLifecycleOwner8 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner8, "getViewLifecycleOwner(...)");
        TorchStarter torch = new TorchStarter(this, null);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner8), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, torch);
        CameraLayoutBinding binding19 = this.binding;
        Intrinsics.checkNotNull(binding19);
        ControlClickHandler recordClick = new ControlClickHandler(15, this);
        // Handler 15 goes on button15; the status-text and recording-state collectors are then
        // launched in that order.
        binding19.button15.setOnClickListener(recordClick);
        LifecycleOwner viewLifecycleOwner9 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner9, "getViewLifecycleOwner(...)");
        StatusTextStarter statusText = new StatusTextStarter(this, null);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner9), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, statusText);
        LifecycleOwner viewLifecycleOwner10 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner10, "getViewLifecycleOwner(...)");
        RecordingStateStarter recordingStateBlock = new RecordingStateStarter(this, null);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner10), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, recordingStateBlock);
        CameraLayoutBinding binding20 = this.binding;
        Intrinsics.checkNotNull(binding20);
        DeviceEntry entry = micVm.deviceManager.currentInput;
        // currentInput may be null, and its name may be null; both cases leave titleText empty.
        // Example: with a current input whose name is set, that name becomes the title.
        String str = entry != null ? entry.name : null;
        if (str == null) {
            str = "";
        }
        // The title is set once here from the fragment-scoped mic view model; nothing in this
        // method updates it if the current input changes later.
        binding20.titleText.setText(str);
        CameraLayoutBinding binding21 = this.binding;
        Intrinsics.checkNotNull(binding21);
        ControlClickHandler closeMicsClick = new ControlClickHandler(16, this);
        // Handler 16 is attached before the mic list adapter is created.
        binding21.button16.setOnClickListener(closeMicsClick);
        MicSelectionHandler onItemClick2 = new MicSelectionHandler(micVm, 0);
        // MicSelectionHandler wraps the mic view model with index 0 and becomes the adapter's
        // click callback; ItemListAdapter gets a second argument of 0 and no item list, so its
        // contents come from elsewhere.
        ItemListAdapter micAdapter = new ItemListAdapter(onItemClick2, 0);
        CameraLayoutBinding binding22 = this.binding;
        Intrinsics.checkNotNull(binding22);
        binding22.recyclerView1.setAdapter(micAdapter);
        LifecycleOwner viewLifecycleOwner11 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner11, "getViewLifecycleOwner(...)");
        MicsLifecycleCollector micsCollector = new MicsLifecycleCollector(micAdapter, this, null, micVm);
        // The collector receives the mic adapter, this fragment and the mic view model, and runs
        // in the view scope, so it stops with the view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner11), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, micsCollector);
        CameraLayoutBinding binding23 = this.binding;
        Intrinsics.checkNotNull(binding23);
        SingleCameraViewModel cameraVm = this.cameraViewModel;
        if (cameraVm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
            throw null;
        }
        StateFlow state = cameraVm.cameraSwitchState.stateFlow;
        // The switch takes the current value of cameraSwitchState; a null value would throw
        // NullPointerException when unboxed.
        Boolean bool = (Boolean) state.getValue();
        boolean checked = bool.booleanValue();
        binding23.cameraSwitch.setChecked(checked);
        CameraLayoutBinding binding24 = this.binding;
        Intrinsics.checkNotNull(binding24);
        SingleCameraViewModel cameraVm2 = this.cameraViewModel;
        if (cameraVm2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
            throw null;
        }
        StateFlow state2 = cameraVm2.cameraSwitchState.stateFlow;
        Boolean bool2 = (Boolean) state2.getValue();
        boolean switchState = bool2.booleanValue();
        // The GL view is given the value read a second time from the same StateFlow, so the camera
        // shown and the switch position start out in agreement.
        binding24.glView.switchCamera(switchState);
        CameraLayoutBinding binding25 = this.binding;
        Intrinsics.checkNotNull(binding25);
        CheckedChangeHandler onCheckedChanged = new CheckedChangeHandler(0, this);
        // The listener is attached after setChecked, so the initial setChecked does not reach
        // CheckedChangeHandler. Attached earlier, it would fire whenever the restored value
        // differs from the switch's previous state.
        binding25.cameraSwitch.setOnCheckedChangeListener(onCheckedChanged);
        LifecycleOwner viewLifecycleOwner12 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner12, "getViewLifecycleOwner(...)");
        CameraSwitchStarter cameraSwitch = new CameraSwitchStarter(this, null);
        // CameraSwitchStarter is launched only after the switch has its initial value and its
        // listener.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner12), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, cameraSwitch);
        CameraHearingAidViewModel hearingVm = this.hearingAidViewModel;
        if (hearingVm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hearingAidViewModel");
            throw null;
        }
        // Unless it already plays, route the audio and switch the dictaphone to playback.
        EqualizerHolder recorder = hearingVm.recorderSession;
        // When the recorder is already in PLAYBACK, audio routing and capture are left as they
        // are, so recreating the view does not restart them.
        if (recorder.state != DictaphoneState.PLAYBACK) {
            recorder.getClass();
            int flags = hearingVm.deviceManager.deviceFlags;
            // Any nonzero deviceFlags selects the speaker path. Example: flags 0 gives speaker 0,
            // so MODE_IN_COMMUNICATION with the speakerphone off; flags 1 gives speaker 1, so
            // MODE_NORMAL with the speakerphone on.
            int speaker = flags != 0 ? 1 : 0;
            AudioManager audio = hearingVm.audioManager;
            if (speaker != 0) {
                audio.setMode(AudioManager.MODE_NORMAL);
                audio.setSpeakerphoneOn(true);
            } else {
                // stopAndFinish later returns the audio manager to MODE_NORMAL with the
                // speakerphone on, undoing this branch.
                audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audio.setSpeakerphoneOn(false);
            }
            DictaphoneState dictaphoneState = recorder.state;
            // The audio mode has already been changed before this check, so throwing here for IDLE
            // or RELEASED leaves the new routing in place; the message includes the current state.
            if (dictaphoneState == DictaphoneState.IDLE || dictaphoneState == DictaphoneState.RELEASED) {
                String message = ("Dictaphone must be initialize, current = " + dictaphoneState).toString();
                throw new IllegalStateException(message);
            }
            // Repeats the outer PLAYBACK test on the value just read; the branches below move
            // PLAYBACK_PAUSED and INITIALIZED to PLAYBACK and reject anything else.
            if (dictaphoneState != DictaphoneState.PLAYBACK) {
                if (dictaphoneState == DictaphoneState.PLAYBACK_PAUSED) {
                    // The paused path sets pending here and again just below, where it joins the
                    // INITIALIZED path.
                    recorder.pending = true;
                    recorder.state = DictaphoneState.PLAYBACK;
                } else {
                    if (dictaphoneState != DictaphoneState.INITIALIZED) {
                        // A state other than IDLE, RELEASED, PLAYBACK, PLAYBACK_PAUSED or
                        // INITIALIZED throws here, after the audio mode change but before pending
                        // or state are touched.
                        throw new IllegalStateException("Unknown state");
                    }
                    recorder.state = DictaphoneState.PLAYBACK;
                }
                // Both accepted paths share the start sequence from here; state is already
                // PLAYBACK and pending is true before capture is attempted.
                recorder.pending = true;
                AudioRecordingStarter audioStart = recorder.audioStarter;
                // The starter's source is cast to AudioCaptureState; a different type throws
                // ClassCastException, with state already at PLAYBACK.
                AudioCaptureState source = (AudioCaptureState) audioStart.source;
                // When initialized is false the method throws below, leaving state at PLAYBACK and
                // pending true even though no capture was started.
                if (source.initialized) {
                    AudioRecord audioRecord = source.audioRecord;
                    // audioRecord must be non-null once initialized is true; checkNotNull throws
                    // NullPointerException otherwise.
                    Intrinsics.checkNotNull(audioRecord);
                    // AudioRecord.startRecording throws IllegalStateException if the record was
                    // not properly initialised by the platform. Capture starts before
                    // Recorder2.resumeRecorder, so the recorder is resumed only after capture has
                    // started.
                    audioRecord.startRecording();
                    ((Recorder2) audioStart.recorder).resumeRecorder();
                    return;
                }
                throw new IllegalStateException("Internally is not initialized");
            }
        }
    }
}
