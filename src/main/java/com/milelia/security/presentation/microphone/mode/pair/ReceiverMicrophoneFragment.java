package com.milelia.security.presentation.microphone.mode.pair;

import androidx.viewbinding.ViewBindings;

import app.camera.coroutines.BackPressCallback;
import app.camera.coroutines.TransmitterDismissListener;

import app.ui.AlertDialogBuilder;

import receiver.ReceiverClickListener;
import receiver.ConfirmClickListener;
import app.microphone.coroutines.ReceiverFlowStarter;
import app.microphone.coroutines.ReceiverOutputResumedStarter;
import app.microphone.coroutines.ReceiverRecordFlowStarter;
import app.microphone.coroutines.ReceiverStateFlowStarter;
import app.microphone.coroutines.ReceiverLevelFlowStarter;
import app.microphone.coroutines.ReceiverFlowLauncher;
import app.microphone.coroutines.ReceiverEventLauncher;
import app.microphone.coroutines.ReceiverMicObserver;
import app.microphone.coroutines.ReceiverLevelLauncher;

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

/**
 * Receiver side of a paired microphone session. binding is non-null only between onCreateView and
 * onDestroyView, and receiverViewModel only from onViewCreated onward.
 */
public final class ReceiverMicrophoneFragment extends Fragment {
    public OnboardingPageThreeBinding binding;
    public ReceiverMicViewModel receiverViewModel;
    public boolean initialized;

    /**
     * The message and dismiss listener are written straight into the builder's params before
     * create(). A change made after create() would not reach the dialog shown.
     * Mended: Cancel's text and its listener are the negative button's; they had been written into
     * the message and the dismiss listener, which left the dialog without a Cancel button.
     */
    public final void showConfirmDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        builder.setTitle(2132017234);
        builder.setPositiveButton(2132017246, new ConfirmClickListener(this, 1));
        TransmitterDismissListener dismissInput = new TransmitterDismissListener(4);
        builder.setNegativeButton(2132017231, dismissInput);
        builder.create().show();
    }

    /**
     * Teardown order is usage manager stop, timer reset, session close, then finishing the
     * activity. Calling this before onViewCreated fails on the view-model check.
     */
    public final void leaveRoom() {
        ReceiverMicViewModel viewModel = receiverViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("receiverViewModel");
            // throw null makes sure execution can't continue past the check, even if the helper
            // were to return.
            throw null;
        }

        viewModel.tokboxUsageManager.stop();
        viewModel.timerCollector.reset();
        ((SessionController) viewModel.tokBoxManager).closeSession();
        requireActivity().finish();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View transmitter = inflater.inflate(2131558482, container, false);
        // viewId always holds the id of the last lookup attempted. When the chain below
        // short-circuits, it names the first missing view. For example, if the lookup for
        // 2131361977 returns null, viewId is 2131361977 and the message reports that resource's
        // name.
        int viewId = 2131361905;

        TextView firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel;
        Group visibilityGroup;
        ImageView firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, seventhIcon, eighthIcon,
                ninthIcon, tenthIcon, eleventhIcon, twelfthIcon, thirteenthIcon, fourteenthIcon, fifteenthIcon;
        ConstraintLayout firstPanel, secondPanel, thirdPanel, fourthPanel;
        FrameLayout framePanel;
        CustomVerticalSeekBar seekBar;

        // Every lookup is required, including those whose result is discarded. Any null stops the
        // chain and leads to the exception after the if.
        ConstraintLayout microphone = (ConstraintLayout) ViewBindings.findChildViewById(transmitter, 2131361905);
        if (microphone != null &&
                (microphone = (ConstraintLayout) ViewBindings.findChildViewById(transmitter, (viewId = 2131361922))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131361977))) != null &&
                (firstLabel = (TextView) ViewBindings.findChildViewById(transmitter, (viewId = 2131361978))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362079))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362080))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362082))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362083))) != null &&
                (visibilityGroup = (Group) ViewBindings.findChildViewById(transmitter, (viewId = 2131362089))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362119))) != null &&
                (firstIcon = (ImageView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362131))) != null &&
                (secondIcon = (ImageView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362132))) != null &&
                (thirdIcon = (ImageView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362133))) != null &&
                (fourthIcon = (ImageView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362134))) != null &&
                (fifthIcon = (ImageView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362135))) != null &&
                (sixthIcon = (ImageView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362136))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362140))) != null &&
                (seventhIcon = (ImageView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362141))) != null &&
                (eighthIcon = (ImageView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362142))) != null &&
                (ninthIcon = (ImageView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362143))) != null &&
                (tenthIcon = (ImageView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362147))) != null &&
                (eleventhIcon = (ImageView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362148))) != null &&
                (twelfthIcon = (ImageView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362149))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362170))) != null &&
                (thirteenthIcon = (ImageView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362181))) != null &&
                (fourteenthIcon = (ImageView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362183))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362190))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362198))) != null &&
                (fifteenthIcon = (ImageView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362199))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362212))) != null &&
                (firstPanel = (ConstraintLayout) ViewBindings.findChildViewById(transmitter, (viewId = 2131362214))) != null &&
                (secondPanel = (ConstraintLayout) ViewBindings.findChildViewById(transmitter, (viewId = 2131362215))) != null &&
                (thirdPanel = (ConstraintLayout) ViewBindings.findChildViewById(transmitter, (viewId = 2131362217))) != null &&
                (fourthPanel = (ConstraintLayout) ViewBindings.findChildViewById(transmitter, (viewId = 2131362219))) != null &&
                (framePanel = (FrameLayout) ViewBindings.findChildViewById(transmitter, (viewId = 2131362221))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362227))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362228))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362230))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362240))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362243))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362244))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362299))) != null &&
                (secondLabel = (TextView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362300))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362391))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362426))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362551))) != null &&
                (thirdLabel = (TextView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362573))) != null &&
                (fourthLabel = (TextView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362574))) != null &&
                (fifthLabel = (TextView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362581))) != null &&
                (sixthLabel = (TextView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362586))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362600))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362612))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362622))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362627))) != null &&
                (ViewBindings.findChildViewById(transmitter, (viewId = 2131362628))) != null &&
                (seventhLabel = (TextView) ViewBindings.findChildViewById(transmitter, (viewId = 2131362633))) != null &&
                (seekBar = (CustomVerticalSeekBar) ViewBindings.findChildViewById(transmitter, (viewId = 2131362650))) != null &&
                ViewBindings.findChildViewById(transmitter, (viewId = 2131362651)) != null &&
                ViewBindings.findChildViewById(transmitter, (viewId = 2131362652)) != null) {

            // The binding is built only after every lookup above succeeded, so its constructor
            // never receives null views.
            binding = new OnboardingPageThreeBinding(
                    (ConstraintLayout) transmitter,
                    microphone, firstLabel, visibilityGroup, firstIcon,
                    secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon,
                    seventhIcon, eighthIcon, ninthIcon, tenthIcon, eleventhIcon,
                    twelfthIcon, thirteenthIcon, fourteenthIcon, fifteenthIcon,
                    firstPanel, secondPanel, thirdPanel, fourthPanel, framePanel,
                    secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel,
                    seventhLabel, seekBar
            );

            ConstraintLayout root = binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }

        // This is reached only when some lookup returned null.
        String missingId = transmitter.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy. Any binding access after
        // this point throws.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // The view model is scoped to the activity, so it outlives this view and is shared with
        // anything else in the same activity.
        receiverViewModel = (ReceiverMicViewModel) new ViewModelProvider(activity).get(ReceiverMicViewModel.class);

        Bundle args = getArguments();
        // The arguments are kept, so a view created again reads the same room id.
        String roomId = args != null ? args.getString("roomIdArg") : null;

        ReceiverMicViewModel viewModel = receiverViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("receiverViewModel");
            throw null;
        }

        // A missing room id fails here, before any subscription is launched.
        Intrinsics.checkNotNull(roomId);
        // The cast assumes callState holds a Number. Subscribing is skipped while the state equals
        // 2. Otherwise it is launched from a scope obtained from the view model, not from the view
        // lifecycle.
        int currentState = ((Number) ((SessionController) viewModel.tokBoxManager).callState.getValue()).intValue();
        if (currentState != 2) {
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(viewModel),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new ReceiverMicSubscribeTask(viewModel, roomId, null)
            );
        }

        // Tying the callback to the view lifecycle owner removes it when the view is destroyed, so
        // it can't fire against a null binding.
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
        dispatcher.addCallback(lifecycleOwner, new BackPressCallback(3, this));

        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner2, "getViewLifecycleOwner(...)");
        // Each collector is launched from a scope obtained from the view lifecycle owner. The
        // owner is fetched fresh each time because it changes whenever the view is recreated.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverFlowLauncher(this, null));

        LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner3, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverEventLauncher(this, null));

        ((ImageView) binding.backButton).setOnClickListener(new ReceiverClickListener(this, 0));
        binding.pauseButton.setOnClickListener(new ReceiverClickListener(this, 1));
        binding.resumeButton.setOnClickListener(new ReceiverClickListener(this, 2));
        binding.muteButton.setOnClickListener(new ReceiverClickListener(this, 3));
        binding.stopButton.setOnClickListener(new ReceiverClickListener(this, 4));

        LifecycleOwner lifecycleOwner4 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner4, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverLevelLauncher(this, null));

        // Seek bar changes go through the observer with number 0.
        binding.seekBar.setOnProgressChangeListener(new ReceiverMicObserver(this, 0));
        // Clicks on the root itself use number 5, separate from the buttons' numbers.
        // Mended: number 5 starts the recording, so it sits on the start-recording button, not the whole screen.
        binding.btnStartRecording.setOnClickListener(new ReceiverClickListener(this, 5));
        ((ImageView) binding.playIcon).setOnClickListener(new ReceiverClickListener(this, 6));
        ((ImageView) binding.zoomButton).setOnClickListener(new ReceiverClickListener(this, 7));

        LifecycleOwner lifecycleOwner5 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner5, "getViewLifecycleOwner(...)");
        // These collectors are started after the listeners are attached, so any state they push
        // finds the handlers already in place.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverStateFlowStarter(this, null));

        LifecycleOwner lifecycleOwner6 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner6, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner6), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverOutputResumedStarter(this, null));

        LifecycleOwner lifecycleOwner7 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner7, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner7), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverRecordFlowStarter(this, null));

        LifecycleOwner lifecycleOwner8 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner8, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner8), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverFlowStarter(this, null));

        LifecycleOwner lifecycleOwner9 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner9, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner9), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverLevelFlowStarter(this, null));
    }
}
