/*
 * Drives the receiver screen of a paired camera session: it builds the screen's views, attaches
 * the remote camera stream to them and wires controls to a view model shared across the activity.
 * onCreateView looks up every required view and stores them in the binding field, which
 * onDestroyView clears. onViewCreated then needs that binding and fills viewModel. It moves any
 * existing stream view into the new camera container, may start a subscribe task for the room id
 * taken from the arguments, and sets click, seekbar and back-press listeners. It also launches a
 * series of coroutines tied to the view lifecycle. stopAndExit tears the session down and finishes
 * the activity; showConfirmDialog offers that choice to the user through a two-button dialog.
 */
package com.milelia.security.presentation.camera.mode.pair;

import com.milelia.security.R;
import androidx.viewbinding.ViewBindings;

import app.camera.pairing.ZoomLevelAdapter;

import app.camera.coroutines.ReceiverCameraCreatedLauncher;
import app.camera.coroutines.ReceiverCameraMessageFlowLauncher;
import app.camera.coroutines.ReceiverCameraStatusFlowLauncher;
import app.camera.coroutines.ReceiverCameraFrameLauncher;
import app.camera.coroutines.ReceiverCameraErrorFlowLauncher;
import app.camera.coroutines.ReceiverCameraFrameFlowLauncher;
import app.camera.coroutines.ReceiverCameraDeviceListFlowLauncher;
import app.camera.coroutines.ReceiverCameraDialogListener;
import app.camera.coroutines.TransmitterDismissListener;
import app.camera.coroutines.CallbackFunction;
import app.camera.coroutines.ReceiverStateLauncher;
import app.camera.coroutines.ReceiverCollectorLauncher;
import app.camera.coroutines.ReceiverResultLauncher;
import app.camera.coroutines.BackPressCallback;
import app.camera.coroutines.ReceiverValueLauncher;
import app.camera.coroutines.ReceiverLifecycleCollector;
import app.camera.coroutines.ReceiverCameraPreviewFlowLauncher;
import app.camera.coroutines.ReceiverCameraClickListener;
import app.camera.coroutines.ReceiverCameraObserver;

import app.ui.AlertDialogBuilder;

import app.util.CommonUtils;
import app.util.ElapsedTimer;

import app.recorder.jobs.CameraSubscribeTask;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.milelia.security.presentation.custom.CustomVerticalSeekBar;
import com.milelia.security.viewmodels.CameraReceiverViewModel;

import androidx.lifecycle.ViewModelKt;


import kotlin.jvm.internal.Intrinsics;

import app.session.SessionController;

import java.util.List;

import com.milelia.security.databinding.ReceiverCameraBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.camera.coroutines.LaunchBlocks;

/**
 * Holds view-model and view references between lifecycle callbacks. Other objects receive this
 * instance in their constructors: click listeners, seekbar observers, coroutine launchers and the
 * back-press callback.
 */
public final class ReceiverCameraFragment extends Fragment {
    /**
     * Stays null until onViewCreated assigns it. Each read in this class checks for null and
     * throws UninitializedPropertyAccessException naming "viewModel", so stopAndExit fails if it
     * is called before the view exists.
     */
    public CameraReceiverViewModel viewModel;
    /**
     * Non-null only from a successful onCreateView until onDestroyView. Every read goes through
     * Intrinsics.checkNotNull, so a read outside that window throws NullPointerException instead
     * of touching a stale view.
     */
    public ReceiverCameraBinding binding;
    public boolean isReady;

    /**
     * Shows a question with two buttons and returns at once; the choice arrives later through the
     * listeners. requireContext throws IllegalStateException if the fragment is not attached when
     * this runs.
     */
    public void showConfirmDialog() {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(requireContext());
        alertDialogBuilder.setMessage(R.string.leave_session_question);
        // The positive listener is given this fragment and the index 1. The negative listener on
        // the next lines gets only the index 0 and no fragment reference.
        alertDialogBuilder.setPositiveButton(R.string.dialog_leave, new ReceiverCameraDialogListener(this, 1));
        TransmitterDismissListener dismissListener = new TransmitterDismissListener(0);
        alertDialogBuilder.setNegativeButton(R.string.dialog_cancel, dismissListener);
        alertDialogBuilder.create().show();
    }

    /**
     * Shuts the session down in a fixed order: usage tracking stops, the listener holder is
     * emptied and released, the session controller closes, and only then does the hosting activity
     * finish. Every step runs synchronously before finish() is requested.
     */
    public void stopAndExit() {
        CameraReceiverViewModel v = viewModel;
        if (v == null) {
            // Always throws, so the line after it is never reached; it only marks the path where
            // viewModel is still unset.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        v.tokboxUsageManager.stopUsageTracking();
        ElapsedTimer listenerHolder = v.listenerHolder;
        // All listeners are unregistered before the holder itself is released, in that order.
        listenerHolder.unregisterAll();
        listenerHolder.release();
        // The view model exposes the controller through a field of a wider type, so it is cast
        // here. A controller of any other type would raise ClassCastException before the session
        // is closed.
        SessionController controller = (SessionController) v.tokBoxManager;
        controller.closeSession();
        requireActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int missingId;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        View v = inflater.inflate(R.layout.fragment_receiver_camera, container, false);
        FrameLayout cameraView, frameLayout1, frameLayout2, frameLayout3;
        LinearLayout stopRecordButton, startRecordButton;
        ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8,
                imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15,
                imageView16, imageView17, imageView18, imageView19, imageView20, imageView21, imageView22,
                imageView23, imageView24;
        ImageView switchCameraButton, backButton, exitButton, flashButton;
        ConstraintLayout captureButton, pauseButton, torchButton, resumeButton, micButton, speakerButton,
                settingsButton, muteButton;
        ConstraintLayout constraintLayout1, constraintLayout2, constraintLayout3;
        TextView textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8,
                textView9, textView10, textView11, textView12, textView13, textView14, textView15;
        RecyclerView deviceList;
        CustomVerticalSeekBar zoomSeekBar, brightnessSeekBar;
        // Every view of the layout is looked up in order; the first missing one is reported by its id.
        if ((ConstraintLayout) ViewBindings.findChildViewById(v, R.id.container) == null) {
            missingId = R.id.container;
        } else if ((cameraView = (FrameLayout) ViewBindings.findChildViewById(v, R.id.camera_view)) == null) {
            missingId = R.id.camera_view;
        } else if ((TextView) ViewBindings.findChildViewById(v, R.id.top_caption) == null) {
            missingId = R.id.top_caption;
        } else if ((textView1 = (TextView) ViewBindings.findChildViewById(v, R.id.info_text)) == null) {
            missingId = R.id.info_text;
        } else if ((stopRecordButton = (LinearLayout) ViewBindings.findChildViewById(v, R.id.flashlight_off_button)) == null) {
            missingId = R.id.flashlight_off_button;
        } else if ((startRecordButton = (LinearLayout) ViewBindings.findChildViewById(v, R.id.flashlight_on_button)) == null) {
            missingId = R.id.flashlight_on_button;
        } else if ((FrameLayout) ViewBindings.findChildViewById(v, R.id.record_panel) == null) {
            missingId = R.id.record_panel;
        } else if ((Guideline) ViewBindings.findChildViewById(v, R.id.guideline_controls_top) == null) {
            missingId = R.id.guideline_controls_top;
        } else if ((Guideline) ViewBindings.findChildViewById(v, R.id.guideline_controls_bottom) == null) {
            missingId = R.id.guideline_controls_bottom;
        } else if ((imageView1 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_balance)) == null) {
            missingId = R.id.iv_balance;
        } else if ((imageView2 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_balance_left)) == null) {
            missingId = R.id.iv_balance_left;
        } else if ((imageView3 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_balance_right)) == null) {
            missingId = R.id.iv_balance_right;
        } else if ((imageView4 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_boost)) == null) {
            missingId = R.id.iv_boost;
        } else if ((imageView5 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_boost_left)) == null) {
            missingId = R.id.iv_boost_left;
        } else if ((imageView6 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_boost_right)) == null) {
            missingId = R.id.iv_boost_right;
        } else if ((imageView7 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_compression)) == null) {
            missingId = R.id.iv_compression;
        } else if ((imageView8 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_compression_left)) == null) {
            missingId = R.id.iv_compression_left;
        } else if ((imageView9 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_compression_right)) == null) {
            missingId = R.id.iv_compression_right;
        } else if ((imageView10 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_denoiser)) == null) {
            missingId = R.id.iv_denoiser;
        } else if ((imageView11 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_denoiser_left)) == null) {
            missingId = R.id.iv_denoiser_left;
        } else if ((imageView12 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_denoiser_right)) == null) {
            missingId = R.id.iv_denoiser_right;
        } else if ((imageView13 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_flash)) == null) {
            missingId = R.id.iv_flash;
        } else if ((imageView14 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_flash_left)) == null) {
            missingId = R.id.iv_flash_left;
        } else if ((imageView15 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_flash_right)) == null) {
            missingId = R.id.iv_flash_right;
        } else if ((imageView16 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_green)) == null) {
            missingId = R.id.iv_green;
        } else if ((imageView17 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_green_left)) == null) {
            missingId = R.id.iv_green_left;
        } else if ((imageView18 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_green_right)) == null) {
            missingId = R.id.iv_green_right;
        } else if ((ImageView) ViewBindings.findChildViewById(v, R.id.status_icon) == null) {
            missingId = R.id.status_icon;
        } else if ((switchCameraButton = (ImageView) ViewBindings.findChildViewById(v, R.id.settings_button)) == null) {
            missingId = R.id.settings_button;
        } else if ((imageView19 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_non)) == null) {
            missingId = R.id.iv_non;
        } else if ((imageView20 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_non_left)) == null) {
            missingId = R.id.iv_non_left;
        } else if ((imageView21 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_non_right)) == null) {
            missingId = R.id.iv_non_right;
        } else if ((backButton = (ImageView) ViewBindings.findChildViewById(v, R.id.exit_button)) == null) {
            missingId = R.id.exit_button;
        } else if ((exitButton = (ImageView) ViewBindings.findChildViewById(v, R.id.sound_button)) == null) {
            missingId = R.id.sound_button;
        } else if ((ImageView) ViewBindings.findChildViewById(v, R.id.header_image) == null) {
            missingId = R.id.header_image;
        } else if ((flashButton = (ImageView) ViewBindings.findChildViewById(v, R.id.record_button)) == null) {
            missingId = R.id.record_button;
        } else if ((imageView22 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_white)) == null) {
            missingId = R.id.iv_white;
        } else if ((imageView23 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_white_left)) == null) {
            missingId = R.id.iv_white_left;
        } else if ((imageView24 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_white_right)) == null) {
            missingId = R.id.iv_white_right;
        } else if ((captureButton = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.layout_balance)) == null) {
            missingId = R.id.layout_balance;
        } else if ((pauseButton = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.layout_boost)) == null) {
            missingId = R.id.layout_boost;
        } else if ((torchButton = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.layout_compression)) == null) {
            missingId = R.id.layout_compression;
        } else if ((resumeButton = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.layout_denoiser)) == null) {
            missingId = R.id.layout_denoiser;
        } else if ((frameLayout1 = (FrameLayout) ViewBindings.findChildViewById(v, R.id.layout_disable)) == null) {
            missingId = R.id.layout_disable;
        } else if ((micButton = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.layout_flash)) == null) {
            missingId = R.id.layout_flash;
        } else if ((constraintLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.layout_flashlight_switch)) == null) {
            missingId = R.id.layout_flashlight_switch;
        } else if ((speakerButton = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.layout_green)) == null) {
            missingId = R.id.layout_green;
        } else if ((LinearLayout) ViewBindings.findChildViewById(v, R.id.top_bar) == null) {
            missingId = R.id.top_bar;
        } else if ((ConstraintLayout) ViewBindings.findChildViewById(v, R.id.bottom_bar) == null) {
            missingId = R.id.bottom_bar;
        } else if ((constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.layout_night_vision_options)) == null) {
            missingId = R.id.layout_night_vision_options;
        } else if ((frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(v, R.id.layout_night_vision_seekbar)) == null) {
            missingId = R.id.layout_night_vision_seekbar;
        } else if ((settingsButton = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.layout_non)) == null) {
            missingId = R.id.layout_non;
        } else if ((constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.layout_sound_options)) == null) {
            missingId = R.id.layout_sound_options;
        } else if ((frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(v, R.id.layout_sound_seekbar)) == null) {
            missingId = R.id.layout_sound_seekbar;
        } else if ((muteButton = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.layout_white)) == null) {
            missingId = R.id.layout_white;
        } else if ((TextView) ViewBindings.findChildViewById(v, R.id.duration_label) == null) {
            missingId = R.id.duration_label;
        } else if ((textView2 = (TextView) ViewBindings.findChildViewById(v, R.id.duration_text)) == null) {
            missingId = R.id.duration_text;
        } else if ((ProgressBar) ViewBindings.findChildViewById(v, R.id.progress_connecting) == null) {
            missingId = R.id.progress_connecting;
        } else if ((deviceList = (RecyclerView) ViewBindings.findChildViewById(v, R.id.item_list)) == null) {
            missingId = R.id.item_list;
        } else if ((ConstraintLayout) ViewBindings.findChildViewById(v, R.id.toolbar) == null) {
            missingId = R.id.toolbar;
        } else if ((textView3 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_balance)) == null) {
            missingId = R.id.tv_balance;
        } else if ((textView4 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_boost)) == null) {
            missingId = R.id.tv_boost;
        } else if ((textView5 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_compression)) == null) {
            missingId = R.id.tv_compression;
        } else if ((textView6 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_denoiser)) == null) {
            missingId = R.id.tv_denoiser;
        } else if ((textView7 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_flash)) == null) {
            missingId = R.id.tv_flash;
        } else if ((textView8 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_flashlight_off)) == null) {
            missingId = R.id.tv_flashlight_off;
        } else if ((textView9 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_flashlight_on)) == null) {
            missingId = R.id.tv_flashlight_on;
        } else if ((textView10 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_green)) == null) {
            missingId = R.id.tv_green;
        } else if ((TextView) ViewBindings.findChildViewById(v, R.id.tv_zoom) == null) {
            missingId = R.id.tv_zoom;
        } else if ((textView11 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_non)) == null) {
            missingId = R.id.tv_non;
        } else if ((textView12 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_off_indicator)) == null) {
            missingId = R.id.tv_off_indicator;
        } else if ((textView13 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_on_indicator)) == null) {
            missingId = R.id.tv_on_indicator;
        } else if ((textView14 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_status)) == null) {
            missingId = R.id.tv_status;
        } else if ((TextView) ViewBindings.findChildViewById(v, R.id.tv_settings) == null) {
            missingId = R.id.tv_settings;
        } else if ((textView15 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_white)) == null) {
            missingId = R.id.tv_white;
        } else if ((zoomSeekBar = (CustomVerticalSeekBar) ViewBindings.findChildViewById(v, R.id.night_vision_seekbar)) == null) {
            missingId = R.id.night_vision_seekbar;
        } else if ((brightnessSeekBar = (CustomVerticalSeekBar) ViewBindings.findChildViewById(v, R.id.sound_seekbar)) == null) {
            missingId = R.id.sound_seekbar;
        } else if (ViewBindings.findChildViewById(v, R.id.divider) == null) {
            missingId = R.id.divider;
        } else {
            // The binding constructor takes its views by position, so this argument order must
            // match its parameter list exactly. Swapping two views of the same type would compile
            // and then attach listeners to the wrong control. The cast of v requires the layout's
            // root element to be a ConstraintLayout.
            this.binding = new ReceiverCameraBinding((ConstraintLayout) v, cameraView, textView1, stopRecordButton,
                    startRecordButton, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6,
                    imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13,
                    imageView14, imageView15, imageView16, imageView17, imageView18, switchCameraButton,
                    imageView19, imageView20, imageView21, backButton, exitButton, flashButton, imageView22,
                    imageView23, imageView24, captureButton, pauseButton, torchButton, resumeButton, frameLayout1,
                    micButton, constraintLayout1, speakerButton, constraintLayout2, frameLayout2, settingsButton,
                    constraintLayout3, frameLayout3, muteButton, textView2, deviceList, textView3, textView4,
                    textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12,
                    textView13, textView14, textView15, zoomSeekBar, brightnessSeekBar);
            // The binding was just assigned, so this check cannot fail here; it only unwraps the
            // nullable field before its root is returned.
            ReceiverCameraBinding binding1 = this.binding;
            Intrinsics.checkNotNull(binding1);
            ConstraintLayout root = binding1.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        // getResourceName returns the full package:type/entry form. A missing divider therefore
        // gives a message ending in ":id/divider", not the bare numeric id. It throws
        // Resources.NotFoundException if the id cannot be resolved.
        String resName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding lets the old view tree be collected while the fragment instance
        // lives on, for example on the back stack. Coroutines and the back-press callback
        // registered with the view lifecycle owner end with this view, so they stop touching the
        // cleared binding.
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The provider is keyed on the activity, so every call returns the same view model
        // instance, including across view recreation. The session controller and its session state
        // therefore persist while this fragment's views come and go.
        CameraReceiverViewModel v = (CameraReceiverViewModel) new ViewModelProvider(requireActivity()).get(CameraReceiverViewModel.class);
        viewModel = v;
        Bundle arguments = getArguments();
        // Null when there are no arguments or the key is absent. The arguments are kept, so a
        // view created again reads the same room id.
        String targetId = arguments != null ? arguments.getString("roomIdArg") : null;
        // The field was assigned a few lines earlier, so this check passes on the normal path.
        CameraReceiverViewModel viewModel1 = viewModel;
        if (viewModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ReceiverCameraBinding binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        FrameLayout cameraView = binding1.cameraView;
        Intrinsics.checkNotNullExpressionValue(cameraView, "cameraView");
        // This is the same cast as in stopAndExit, and it fails the same way if the controller is
        // of another type.
        SessionController controller = (SessionController) viewModel1.tokBoxManager;
        // The controller is pointed at this view's camera container before the subscribe task is
        // launched. Each view recreation replaces it with the new container, and a stream already
        // shown moves there from the old one.
        controller.containerView = cameraView;
        // The move happens only when both a local renderer and a subscriber exist. With either one
        // missing, the new container stays empty until something else adds a stream view to it.
        if (controller.localRenderer != null && controller.subscriber != null) {
            View streamView = controller.localRenderer.view;
            // Android refuses to add a view that already has a parent and throws
            // IllegalStateException. That is why the stream view is first removed from whatever
            // container held it, usually the previous view's camera frame.
            if (streamView.getParent() != null) {
                ((ViewGroup) streamView.getParent()).removeView(streamView);
            }
            cameraView.addView(streamView);
        }
        CameraReceiverViewModel viewModel12 = viewModel;
        if (viewModel12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Throws NullPointerException when the arguments are missing or lack "roomIdArg". Because
        // this check runs before the state check below, it fails even when no subscribe task would
        // be started.
        Intrinsics.checkNotNull(targetId);
        // The subscribe task is only started while the session state is not 2.
        if (((Number) ((SessionController) viewModel12.tokBoxManager).sessionState.getValue()).intValue() != 2) {
            // The task runs in the view model's scope, not the view's. Destroying the view does
            // not cancel it; clearing the view model does. A configuration change while
            // subscribing lets the task keep running, and the state check above keeps the new view
            // from starting a second one while the state is 2.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel12), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CameraSubscribeTask(viewModel12, targetId, null));
        }
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Tying the callback to the view lifecycle owner keeps it active only while the view is at
        // least started, and removes it when the view is destroyed. Each new view adds exactly one
        // fresh callback, with no leftover from the previous view.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, new BackPressCallback(0, this));
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "getViewLifecycleOwner(...)");
        // Each launch in this method uses the view lifecycle scope and starts with
        // CoroutineStart.DEFAULT, so it is scheduled at once. It is cancelled when the view is
        // destroyed, and onViewCreated launches it again for the next view. Launchers built from
        // this fragment alone are first wrapped by LaunchBlocks.of; those taking a second argument
        // are launched directly.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, LaunchBlocks.of(new ReceiverCameraCreatedLauncher(this)));
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, LaunchBlocks.of(new ReceiverCameraFrameFlowLauncher(this)));
        ReceiverCameraBinding binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        // Every click listener on this screen is the same class given this fragment and an integer
        // index. Across the fourteen clickable views the indexes 0 through 13 each appear exactly
        // once, so one index cannot be reused for a new view without dropping another.
        binding2.backButton.setOnClickListener(new ReceiverCameraClickListener(this, 0));
        // The same list instance goes to the adapter and to the device-list launcher below, so
        // both work on shared contents, not separate copies.
        List buildLevelList = CommonUtils.buildLevelList();
        ZoomLevelAdapter zoomAdapter = new ZoomLevelAdapter(buildLevelList, new CallbackFunction(0, this));

        ReceiverCameraBinding binding3 = binding;
        Intrinsics.checkNotNull(binding3);
        // The item_list RecyclerView shows the level list through this adapter. The adapter calls
        // back into this fragment through the callback built with index 0.
        binding3.deviceList.setAdapter(zoomAdapter);
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner4, "getViewLifecycleOwner(...)");
        // The launcher is given the same list and adapter that were just attached. It works on
        // exactly what the RecyclerView displays.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, LaunchBlocks.of(new ReceiverCameraDeviceListFlowLauncher(this, buildLevelList, zoomAdapter)));
        ReceiverCameraBinding binding4 = binding;
        Intrinsics.checkNotNull(binding4);
        binding4.switchCameraButton.setOnClickListener(new ReceiverCameraClickListener(this, 11));
        ReceiverCameraBinding binding5 = binding;
        Intrinsics.checkNotNull(binding5);
        binding5.flashButton.setOnClickListener(new ReceiverCameraClickListener(this, 12));
        ReceiverCameraBinding binding6 = binding;
        Intrinsics.checkNotNull(binding6);
        binding6.settingsButton.setOnClickListener(new ReceiverCameraClickListener(this, 13));
        ReceiverCameraBinding binding7 = binding;
        Intrinsics.checkNotNull(binding7);
        binding7.micButton.setOnClickListener(new ReceiverCameraClickListener(this, 1));
        ReceiverCameraBinding binding8 = binding;
        Intrinsics.checkNotNull(binding8);
        binding8.speakerButton.setOnClickListener(new ReceiverCameraClickListener(this, 2));
        ReceiverCameraBinding binding9 = binding;
        Intrinsics.checkNotNull(binding9);
        binding9.muteButton.setOnClickListener(new ReceiverCameraClickListener(this, 3));
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner5, "getViewLifecycleOwner(...)");
        // These launchers are passed this fragment plus a null second argument and go to the scope
        // without the LaunchBlocks.of wrapper used elsewhere in this method.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverStateLauncher(this, null));
        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner6, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner6), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverCollectorLauncher(this, null));
        ReceiverCameraBinding binding10 = binding;
        Intrinsics.checkNotNull(binding10);
        // Both vertical seekbars use the same observer class with different indexes: 2 for the
        // night_vision_seekbar slot here and 7 for the sound_seekbar slot further down.
        binding10.zoomSeekBar.setOnProgressChangeListener(new ReceiverCameraObserver(this, 2));
        ReceiverCameraBinding binding11 = binding;
        Intrinsics.checkNotNull(binding11);
        // The flashlight_on_button view (startRecordButton slot) and the flashlight_off_button
        // view (stopRecordButton slot) get separate indexes, 4 and 5.
        binding11.startRecordButton.setOnClickListener(new ReceiverCameraClickListener(this, 4));
        ReceiverCameraBinding binding12 = binding;
        Intrinsics.checkNotNull(binding12);
        binding12.stopRecordButton.setOnClickListener(new ReceiverCameraClickListener(this, 5));
        LifecycleOwner viewLifecycleOwner7 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner7, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner7), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverResultLauncher(this, null));
        ReceiverCameraBinding binding13 = binding;
        Intrinsics.checkNotNull(binding13);
        // Four layout rows in the binding's button slots get the consecutive indexes 6 to 9:
        // layout_boost (pauseButton), layout_denoiser (resumeButton), layout_balance
        // (captureButton) and layout_compression (torchButton).
        binding13.pauseButton.setOnClickListener(new ReceiverCameraClickListener(this, 6));
        ReceiverCameraBinding binding14 = binding;
        Intrinsics.checkNotNull(binding14);
        binding14.resumeButton.setOnClickListener(new ReceiverCameraClickListener(this, 7));
        ReceiverCameraBinding binding15 = binding;
        Intrinsics.checkNotNull(binding15);
        binding15.captureButton.setOnClickListener(new ReceiverCameraClickListener(this, 8));
        ReceiverCameraBinding binding16 = binding;
        Intrinsics.checkNotNull(binding16);
        binding16.torchButton.setOnClickListener(new ReceiverCameraClickListener(this, 9));
        LifecycleOwner viewLifecycleOwner8 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner8, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner8), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverValueLauncher(this, null));
        LifecycleOwner viewLifecycleOwner9 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner9, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner9), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverLifecycleCollector(this, null));
        ReceiverCameraBinding binding17 = binding;
        Intrinsics.checkNotNull(binding17);
        binding17.brightnessSeekBar.setOnProgressChangeListener(new ReceiverCameraObserver(this, 7));
        ReceiverCameraBinding binding18 = binding;
        Intrinsics.checkNotNull(binding18);
        // The sound_button view fills the exitButton slot. It takes index 10, completing the run
        // of distinct indexes shared with the other click listeners.
        binding18.exitButton.setOnClickListener(new ReceiverCameraClickListener(this, 10));
        LifecycleOwner viewLifecycleOwner10 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner10, "getViewLifecycleOwner(...)");
        // At this point the binding holds every view and each listener and the adapter are in
        // place. The remaining collectors launch in the same view lifecycle scope and run
        // concurrently, not in sequence.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner10), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, LaunchBlocks.of(new ReceiverCameraMessageFlowLauncher(this)));
        LifecycleOwner viewLifecycleOwner11 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner11, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner11), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, LaunchBlocks.of(new ReceiverCameraStatusFlowLauncher(this)));
        LifecycleOwner viewLifecycleOwner12 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner12, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner12), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, LaunchBlocks.of(new ReceiverCameraFrameLauncher(this)));
        LifecycleOwner viewLifecycleOwner13 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner13, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner13), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, LaunchBlocks.of(new ReceiverCameraPreviewFlowLauncher(this)));
        LifecycleOwner viewLifecycleOwner14 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner14, "getViewLifecycleOwner(...)");
        // This is the last coroutine tied to the view. Like the others, it is cancelled with the
        // view and started again the next time onViewCreated runs.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner14), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, LaunchBlocks.of(new ReceiverCameraErrorFlowLauncher(this)));
    }
}
