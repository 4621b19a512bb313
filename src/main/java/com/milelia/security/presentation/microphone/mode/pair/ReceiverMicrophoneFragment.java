/*
 * Shows the receiver side of a paired microphone session. onCreateView inflates the layout and
 * checks each required child view, then builds a binding from the views or throws with the first
 * missing id's resource name. onViewCreated takes the view model scoped to the hosting activity
 * and starts subscribing to the room named by the "roomIdArg" argument unless the call state is 2.
 * It then registers a back-press callback, click listeners and a seek bar listener, and launches
 * several coroutines tied to the view's lifecycle. leaveRoom stops usage tracking, resets the
 * timer, closes the session and finishes the activity.
 */
package com.milelia.security.presentation.microphone.mode.pair;

import com.milelia.security.R;
import androidx.viewbinding.ViewBindings;

import app.camera.coroutines.BackPressCallback;
import app.camera.coroutines.TransmitterDismissListener;

import app.ui.AlertDialogBuilder;

import receiver.ReceiverClickListener;
import receiver.ConfirmClickListener;
import app.microphone.coroutines.ReceiverRecorderStateLauncher;
import app.microphone.coroutines.ReceiverStatusLauncher;
import app.microphone.coroutines.ReceiverRecordingTimeLauncher;
import app.microphone.coroutines.ReceiverElapsedTimeLauncher;
import app.microphone.coroutines.ReceiverLeaveLauncher;
import app.microphone.coroutines.ReceiverConnectionLauncher;
import app.microphone.coroutines.ReceiverErrorLauncher;
import app.microphone.coroutines.ReceiverMicObserver;
import app.microphone.coroutines.ReceiverEffectLauncher;

import app.recorder.jobs.ReceiverMicSubscribeTask;

import app.session.SessionController;

import com.milelia.security.databinding.OnboardingPageThreeBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.milelia.security.presentation.custom.CustomVerticalSeekBar;
import com.milelia.security.viewmodels.ReceiverMicViewModel;



import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class ReceiverMicrophoneFragment extends Fragment {
    /**
     * Non-null only from a successful onCreateView until onDestroyView. The click listeners and
     * coroutines set up in onViewCreated read it, so code that runs after the view is gone must
     * not touch it.
     */
    public OnboardingPageThreeBinding binding;
    /**
     * Fetched in onViewCreated from the activity's ViewModelProvider, so it is the same instance
     * across view recreation and is shared by anything else in the activity that asks for that
     * class. leaveRoom throws UninitializedPropertyAccessException if called before it is set.
     */
    public ReceiverMicViewModel receiverViewModel;
    public boolean initialized;

    /**
     * The message and dismiss listener are written straight into the builder's params before
     * create(). A change made after create() would not reach the dialog shown. Cancel's text and
     * its listener are the negative button's.
     */
    public final void showConfirmDialog() {
        // requireContext throws IllegalStateException when the fragment is not attached. Each call
        // builds and shows a new dialog, so two calls stack two dialogs.
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        builder.setTitle(R.string.leave_session_question);
        builder.setPositiveButton(R.string.dialog_leave, new ConfirmClickListener(this, 1));
        TransmitterDismissListener dismissInput = new TransmitterDismissListener(4);
        builder.setNegativeButton(R.string.dialog_cancel, dismissInput);
        builder.create().show();
    }

    public final void leaveRoom() {
        ReceiverMicViewModel viewModel = receiverViewModel;
        // Throws UninitializedPropertyAccessException when onViewCreated has not yet set the view
        // model. The throw null after it never runs.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("receiverViewModel");
            throw null;
        }

        // Teardown order is fixed: usage tracking stops and the timer resets before the session
        // closes, and the activity finishes last. tokBoxManager is cast to SessionController, so
        // it must be one or this throws ClassCastException. requireActivity throws
        // IllegalStateException if the fragment has been detached, and by that point the session
        // is already closed.
        viewModel.tokboxUsageManager.stop();
        viewModel.timerCollector.reset();
        ((SessionController) viewModel.tokBoxManager).closeSession();
        requireActivity().finish();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the container only supplies layout params, and the
        // fragment manager adds the returned view itself.
        View inflated = inflater.inflate(R.layout.fragment_receiver_microphone, container, false);
        // viewId always holds the id of the last lookup attempted. When the chain below
        // short-circuits, it names the first missing view. For example, if the lookup for
        // R.id.top_caption returns null, viewId is R.id.top_caption and the message reports that resource's
        // name.
        int viewId = R.id.container;

        TextView tvStatus, tvRecordingTime, tvBalance, tvBoost, tvCompression, tvDenoiser, tvElapsedTime;
        Group groupMicRecording;
        ImageView ivBalance, ivBalanceLeft, ivBalanceRight, ivBoost, ivBoostLeft, ivBoostRight, ivCompression, ivCompressionLeft,
                ivCompressionRight, ivDenoiser, ivDenoiserLeft, ivDenoiserRight, playIcon, backButton, zoomButton;
        ConstraintLayout muteButton, pauseButton, stopButton, resumeButton;
        FrameLayout layoutDisable;
        CustomVerticalSeekBar seekBar;

        // This first lookup only proves that R.id.container exists. The variable is then
        // overwritten with the btn_start_recording view inside the condition. Lookups whose result
        // is not assigned are still required, since any null ends the chain.
        ConstraintLayout btnStartRecording = (ConstraintLayout) ViewBindings.findChildViewById(inflated, R.id.container);
        // && is evaluated left to right and stops at the first false, so no later lookup runs
        // after a miss. Every variable assigned in the chain is definitely assigned inside the if
        // body. A view of the wrong type throws ClassCastException from its cast rather than
        // taking the missing-view path.
        if (btnStartRecording != null &&
                (btnStartRecording = (ConstraintLayout) ViewBindings.findChildViewById(inflated, (viewId = R.id.btn_start_recording))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.top_caption))) != null &&
                (tvStatus = (TextView) ViewBindings.findChildViewById(inflated, (viewId = R.id.info_text))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.guideline_panel_start))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.guideline_panel_end))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.guideline_controls_top))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.guideline_controls_bottom))) != null &&
                (groupMicRecording = (Group) ViewBindings.findChildViewById(inflated, (viewId = R.id.group_mic_recording))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.icon))) != null &&
                (ivBalance = (ImageView) ViewBindings.findChildViewById(inflated, (viewId = R.id.iv_balance))) != null &&
                (ivBalanceLeft = (ImageView) ViewBindings.findChildViewById(inflated, (viewId = R.id.iv_balance_left))) != null &&
                (ivBalanceRight = (ImageView) ViewBindings.findChildViewById(inflated, (viewId = R.id.iv_balance_right))) != null &&
                (ivBoost = (ImageView) ViewBindings.findChildViewById(inflated, (viewId = R.id.iv_boost))) != null &&
                (ivBoostLeft = (ImageView) ViewBindings.findChildViewById(inflated, (viewId = R.id.iv_boost_left))) != null &&
                (ivBoostRight = (ImageView) ViewBindings.findChildViewById(inflated, (viewId = R.id.iv_boost_right))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.close_mics_button))) != null &&
                (ivCompression = (ImageView) ViewBindings.findChildViewById(inflated, (viewId = R.id.iv_compression))) != null &&
                (ivCompressionLeft = (ImageView) ViewBindings.findChildViewById(inflated, (viewId = R.id.iv_compression_left))) != null &&
                (ivCompressionRight = (ImageView) ViewBindings.findChildViewById(inflated, (viewId = R.id.iv_compression_right))) != null &&
                (ivDenoiser = (ImageView) ViewBindings.findChildViewById(inflated, (viewId = R.id.iv_denoiser))) != null &&
                (ivDenoiserLeft = (ImageView) ViewBindings.findChildViewById(inflated, (viewId = R.id.iv_denoiser_left))) != null &&
                (ivDenoiserRight = (ImageView) ViewBindings.findChildViewById(inflated, (viewId = R.id.iv_denoiser_right))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.mics_icon))) != null &&
                (playIcon = (ImageView) ViewBindings.findChildViewById(inflated, (viewId = R.id.pause_resume_button))) != null &&
                (backButton = (ImageView) ViewBindings.findChildViewById(inflated, (viewId = R.id.exit_button))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.header_image))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.mic_status_icon))) != null &&
                (zoomButton = (ImageView) ViewBindings.findChildViewById(inflated, (viewId = R.id.stop_button))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.layout_all_mics))) != null &&
                (muteButton = (ConstraintLayout) ViewBindings.findChildViewById(inflated, (viewId = R.id.layout_balance))) != null &&
                (pauseButton = (ConstraintLayout) ViewBindings.findChildViewById(inflated, (viewId = R.id.layout_boost))) != null &&
                (stopButton = (ConstraintLayout) ViewBindings.findChildViewById(inflated, (viewId = R.id.layout_compression))) != null &&
                (resumeButton = (ConstraintLayout) ViewBindings.findChildViewById(inflated, (viewId = R.id.layout_denoiser))) != null &&
                (layoutDisable = (FrameLayout) ViewBindings.findChildViewById(inflated, (viewId = R.id.layout_disable))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.top_bar))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.bottom_bar))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.layout_mics))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.layout_setting))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.layout_sound_options))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.layout_sound_seekbar))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.duration_label))) != null &&
                (tvRecordingTime = (TextView) ViewBindings.findChildViewById(inflated, (viewId = R.id.duration_text))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.progress_connecting))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.zoom_list))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.toolbar))) != null &&
                (tvBalance = (TextView) ViewBindings.findChildViewById(inflated, (viewId = R.id.tv_balance))) != null &&
                (tvBoost = (TextView) ViewBindings.findChildViewById(inflated, (viewId = R.id.tv_boost))) != null &&
                (tvCompression = (TextView) ViewBindings.findChildViewById(inflated, (viewId = R.id.tv_compression))) != null &&
                (tvDenoiser = (TextView) ViewBindings.findChildViewById(inflated, (viewId = R.id.tv_denoiser))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.tv_camera_switch))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.tv_mic_label))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.tv_name))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.tv_hint_first))) != null &&
                (ViewBindings.findChildViewById(inflated, (viewId = R.id.tv_hint_second))) != null &&
                (tvElapsedTime = (TextView) ViewBindings.findChildViewById(inflated, (viewId = R.id.tv_elapsed_time))) != null &&
                (seekBar = (CustomVerticalSeekBar) ViewBindings.findChildViewById(inflated, (viewId = R.id.sound_seekbar))) != null &&
                ViewBindings.findChildViewById(inflated, (viewId = R.id.divider)) != null &&
                ViewBindings.findChildViewById(inflated, (viewId = R.id.top_shade)) != null) {

            // The arguments are positional and must follow the constructor's order. Several
            // variables do not match the ids they hold: muteButton is layout_balance, pauseButton
            // is layout_boost, stopButton is layout_compression and resumeButton is
            // layout_denoiser. Likewise playIcon is pause_resume_button, backButton is exit_button
            // and zoomButton is stop_button. The root cast requires the layout's top view to be a
            // ConstraintLayout.
            binding = new OnboardingPageThreeBinding(
                    (ConstraintLayout) inflated,
                    btnStartRecording, tvStatus, groupMicRecording, ivBalance,
                    ivBalanceLeft, ivBalanceRight, ivBoost, ivBoostLeft, ivBoostRight,
                    ivCompression, ivCompressionLeft, ivCompressionRight, ivDenoiser, ivDenoiserLeft,
                    ivDenoiserRight, playIcon, backButton, zoomButton,
                    muteButton, pauseButton, stopButton, resumeButton, layoutDisable,
                    tvRecordingTime, tvBalance, tvBoost, tvCompression, tvDenoiser,
                    tvElapsedTime, seekBar
            );

            ConstraintLayout root = binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }

        // Reached only when a lookup returned null, so viewId is that lookup's id. For example, a
        // missing tv_boost puts tv_boost's resource name in the message.
        String missingId = inflated.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment does not hold on to the destroyed hierarchy.
        // The binding is rebuilt on the next onCreateView.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // Activity scope keeps this view model, and the session it holds, alive while the
        // fragment's view is torn down and rebuilt.
        receiverViewModel = (ReceiverMicViewModel) new ViewModelProvider(activity).get(ReceiverMicViewModel.class);

        Bundle args = getArguments();
        // The arguments are kept, so a view created again reads the same room id.
        String roomId = args != null ? args.getString("roomIdArg") : null;

        ReceiverMicViewModel viewModel = receiverViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("receiverViewModel");
            throw null;
        }

        // Throws NullPointerException when there are no arguments or no roomIdArg string, before
        // any subscription is launched.
        Intrinsics.checkNotNull(roomId);
        // callState's value must be a Number and tokBoxManager a SessionController. When the state
        // already equals 2, no subscribe task starts, so a view created again against the same
        // view model does not subscribe a second time in that state. Any other value, such as 0,
        // launches one.
        int currentState = ((Number) ((SessionController) viewModel.tokBoxManager).callState.getValue()).intValue();
        if (currentState != 2) {
            // Runs in the view model's scope, not the view's, so the subscription outlives this
            // view and is cancelled only when the view model is cleared.
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(viewModel),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new ReceiverMicSubscribeTask(viewModel, roomId, null)
            );
        }

        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
        // Because the callback is tied to the view lifecycle owner, it is removed when the view is
        // destroyed. A recreated view therefore registers one callback instead of piling them up.
        dispatcher.addCallback(lifecycleOwner, new BackPressCallback(3, this));

        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner2, "getViewLifecycleOwner(...)");
        // Each coroutine launched in this method runs in the view lifecycle's scope, which is
        // cancelled when that lifecycle is destroyed, and a recreated view starts fresh ones.
        // Every coroutine object gets this fragment and a null continuation.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverConnectionLauncher(this, null));

        LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner3, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverErrorLauncher(this, null));

        // The integer is passed to ReceiverClickListener together with this fragment. Indices 0 to
        // 7 are each used once in this method, so moving a listener to another view means moving
        // its index with it.
        binding.backButton.setOnClickListener(new ReceiverClickListener(this, 0));
        binding.pauseButton.setOnClickListener(new ReceiverClickListener(this, 1));
        binding.resumeButton.setOnClickListener(new ReceiverClickListener(this, 2));
        binding.muteButton.setOnClickListener(new ReceiverClickListener(this, 3));
        binding.stopButton.setOnClickListener(new ReceiverClickListener(this, 4));

        LifecycleOwner lifecycleOwner4 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner4, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverEffectLauncher(this, null));

        // Progress changes from the vertical seek bar go to a ReceiverMicObserver built with index
        // 0 and this fragment.
        binding.seekBar.setOnProgressChangeListener(new ReceiverMicObserver(this, 0));
        // Number 5 starts the recording, so it sits on the start-recording button.
        binding.btnStartRecording.setOnClickListener(new ReceiverClickListener(this, 5));
        binding.playIcon.setOnClickListener(new ReceiverClickListener(this, 6));
        binding.zoomButton.setOnClickListener(new ReceiverClickListener(this, 7));

        LifecycleOwner lifecycleOwner5 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner5, "getViewLifecycleOwner(...)");
        // Like the launches above, this one is bound to the view's lifetime rather than the
        // fragment's, so it stops when the view is destroyed even though the fragment may live on.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverElapsedTimeLauncher(this, null));

        LifecycleOwner lifecycleOwner6 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner6, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner6), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverStatusLauncher(this, null));

        LifecycleOwner lifecycleOwner7 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner7, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner7), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverRecordingTimeLauncher(this, null));

        LifecycleOwner lifecycleOwner8 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner8, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner8), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverRecorderStateLauncher(this, null));

        LifecycleOwner lifecycleOwner9 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner9, "getViewLifecycleOwner(...)");
        // Launched last, this one is also cancelled with the view lifecycle, so it acts only while
        // the view exists.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner9), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverLeaveLauncher(this, null));
    }
}
