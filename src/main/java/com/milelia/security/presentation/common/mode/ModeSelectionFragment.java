/*
 * Lets the user pick one of two modes, showing images and texts for either camera or microphone
 * use. onCreateView binds the layout by hand into a ModeSelectionBinding. onViewCreated reads the
 * isAudioOnlyArg argument into audioOnly, fills the views for that mode and attaches click
 * listeners, and onDestroyView drops the binding. openReceiverActivity and openTransmitterActivity
 * start the matching activity and pass audioOnly on under the same key. The other members are Hilt
 * plumbing: a FragmentComponentManager built on first use, a context wrapper created on attach,
 * and a getContext override that returns that wrapper.
 */
package com.milelia.security.presentation.common.mode;

import androidx.viewbinding.ViewBindings;

import app.permission.ActionClickListener;
import app.permission.PermissionCallback;

import app.modeselect.PermissionClickListener;
import app.modeselect.ModeSelectionFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.result.ActivityResultLauncher;

import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraActivity;
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity;
import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneActivity;
import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity;
import com.milelia.security.viewmodels.MainViewModel;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import media.MediaHelper;

import com.milelia.security.databinding.ModeSelectionBinding;
import com.milelia.security.databinding.ModeItemBinding;


import kotlin.jvm.internal.Intrinsics;
import com.milelia.security.R;

@AndroidEntryPoint
public final class ModeSelectionFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Wraps the attached context with Hilt's fragment component; created once in
     * initializeComponentContext and returned by getContext.
     */
    public ContextWrapper contextWrapper;

    /**
     * When true, getContext no longer returns null after the base context is gone and falls
     * through to the wrapper instead.
     */
    public boolean getContextFixDisabled;

    public volatile FragmentComponentManager fragmentComponentManager;

    public ModeSelectionBinding binding;

    /**
     * Set in onViewCreated from the arguments; it picks the camera or microphone resources and the
     * activity each open method starts.
     */
    public boolean audioOnly;

    /**
     * Registered in onViewCreated with a RequestPermission contract, and its results go to the
     * PermissionCallback given there.
     */
    public ActivityResultLauncher<String> permissionLauncher;

    public MediaHelper mediaHelper;

    public final Object componentManagerLock = new Object();

    /**
     * Makes the component lookup in onAttach run only once, even though both onAttach overloads
     * can be called.
     */
    public boolean injected = false;

    public ModeSelectionFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Resolves the generated component for this fragment.
            final ModeSelectionFragmentInjector component = (ModeSelectionFragmentInjector) generatedComponent();
            final ModeSelectionFragment fragment = UnsafeCasts.unsafeCast(this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = this.contextWrapper;
        // initializeComponentContext keeps the first wrapper it builds, so a later attach to
        // another activity would leave the fragment tied to the old one; this check fails fast
        // instead.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Resolves the generated component for this fragment.
            final ModeSelectionFragmentInjector component = (ModeSelectionFragmentInjector) generatedComponent();
            final ModeSelectionFragment fragment = UnsafeCasts.unsafeCast(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null; unless the fix flag is disabled, null is returned
        // rather than the wrapper.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field makes the unlocked read see a finished
        // manager, and the second check under the lock keeps it to one instance.
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            // Uses super.getContext rather than the override, because the override calls this
            // method and returns the very field being set here.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void openReceiverActivity() {
        // audioOnly true picks the microphone receiver and false the camera receiver; the flag
        // goes along as isAudioOnlyArg so the next screen shows the same mode.
        final Intent openIntent = new Intent(requireActivity(),
                audioOnly ? ReceiverMicrophoneActivity.class : ReceiverCameraActivity.class);
        openIntent.putExtra("isAudioOnlyArg", audioOnly);
        startActivity(openIntent);
    }

    public final void openTransmitterActivity() {
        // Same choice as openReceiverActivity, made between the transmitter activities.
        final Intent openIntent = new Intent(requireActivity(),
                audioOnly ? TransmitterMicrophoneActivity.class : TransmitterCameraActivity.class);
        openIntent.putExtra("isAudioOnlyArg", audioOnly);
        startActivity(openIntent);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                                   final ViewGroup container,
                                   final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        final View view = inflater.inflate(R.layout.fragment_mode_selection, container, false);
        // missingId is updated before each lookup, so when one returns null it names that view;
        // for example, a layout without a toolbar leaves R.id.toolbar for the exception message.
        int missingId = R.id.first_mode_option;
        final LinearLayout firstOption = (LinearLayout) ViewBindings.findChildViewById(view, R.id.first_mode_option);
        if (firstOption != null) {
            missingId = R.id.second_mode_option;
            final LinearLayout secondOption = (LinearLayout) ViewBindings.findChildViewById(view, R.id.second_mode_option);
            if (secondOption != null) {
                missingId = R.id.mode_header_image;
                final ImageView headerImage = (ImageView) ViewBindings.findChildViewById(view, R.id.mode_header_image);
                if (headerImage != null) {
                    missingId = R.id.mode_preview_image;
                    final ImageView previewImage = (ImageView) ViewBindings.findChildViewById(view, R.id.mode_preview_image);
                    if (previewImage != null) {
                        missingId = R.id.toolbar;
                        final View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbarView != null) {
                            // The toolbar view gets its own ModeItemBinding, through which
                            // onViewCreated later reaches iconView.
                            final ModeItemBinding toolbar = ModeItemBinding.bind(toolbarView);
                            missingId = R.id.first_mode_title;
                            final TextView firstTitle = (TextView) ViewBindings.findChildViewById(view, R.id.first_mode_title);
                            if (firstTitle != null) {
                                missingId = R.id.first_mode_description;
                                final TextView firstDescription =
                                        (TextView) ViewBindings.findChildViewById(view, R.id.first_mode_description);
                                if (firstDescription != null) {
                                    missingId = R.id.mode_label_first;
                                    // Both label views must be present, yet neither is stored in
                                    // the binding.
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.mode_label_first) != null) {
                                        missingId = R.id.mode_label_second;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.mode_label_second) != null) {
                                            missingId = R.id.second_mode_title;
                                            final TextView secondTitle =
                                                    (TextView) ViewBindings.findChildViewById(view, R.id.second_mode_title);
                                            if (secondTitle != null) {
                                                missingId = R.id.second_mode_description;
                                                final TextView secondDescription =
                                                        (TextView) ViewBindings.findChildViewById(view, R.id.second_mode_description);
                                                if (secondDescription != null) {
                                                    // The cast requires the top element of
                                                    // fragment_mode_selection to be a ConstraintLayout.
                                                    final ConstraintLayout root = (ConstraintLayout) view;
                                                    binding = new ModeSelectionBinding(root, firstOption,
                                                            secondOption, headerImage, previewImage, toolbar,
                                                            firstTitle, firstDescription, secondTitle,
                                                            secondDescription);
                                                    return root;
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
        // Reached only when a required child view is missing from the inflated layout.
        final String resourceName = view.getResources().getResourceName(missingId);
        // The message carries the full resource name of the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // The view hierarchy is gone from here on while the fragment itself may live on, so
        // binding must not be used until onCreateView sets it again.
        binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the cloned inflater get Hilt's fragment context wrapper as their
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the view model lives as long as the fragment rather than the
        // activity, and is created through the factory from getDefaultViewModelProviderFactory.
        final MainViewModel viewModel = new ViewModelProvider(this).get(MainViewModel.class);

        // registerForActivityResult throws once the fragment is past the CREATED state, and
        // onViewCreated still runs in CREATED, so registering here is accepted.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new PermissionCallback(3, this));

        final Bundle argBundle = getArguments();
        // Missing arguments or a missing key both mean camera mode. The arguments are kept, so a
        // view created again reads the same mode.
        audioOnly = argBundle != null && argBundle.getBoolean("isAudioOnlyArg");

        // Every resource below is chosen by audioOnly: microphone images and strings when true,
        // camera ones otherwise.
        final int headerResId = audioOnly ? R.drawable.mode_header_mic : R.drawable.mode_header_camera;
        binding.headerImage.setImageResource(headerResId);

        final int previewResId = audioOnly ? R.drawable.mode_preview_mic : R.drawable.mode_preview_camera;
        binding.previewImage.setImageResource(previewResId);

        final int firstTitleResId = audioOnly ? R.string.mode_mic_first_title : R.string.mode_camera_first_title;
        final int firstTextResId = audioOnly ? R.string.mode_mic_first_text : R.string.mode_camera_first_text;

        binding.firstTitle.setText(getString(firstTitleResId));
        binding.firstDescription.setText(getString(firstTextResId));

        final int secondTitleResId = audioOnly ? R.string.mode_mic_second_title : R.string.mode_camera_second_title;
        final int secondTextResId = audioOnly ? R.string.mode_mic_second_text : R.string.mode_camera_second_text;

        binding.secondTitle.setText(getString(secondTitleResId));
        binding.secondDescription.setText(getString(secondTextResId));

        // Both options get a PermissionClickListener with the same view model and fragment,
        // differing only in the last argument: 0 for the first option, 1 for the second.
        binding.firstOption.setOnClickListener(new PermissionClickListener(viewModel, this, 0));
        binding.secondOption.setOnClickListener(new PermissionClickListener(viewModel, this, 1));

        binding.toolbar.iconView.setOnClickListener(new ActionClickListener(1, this));
    }
}
