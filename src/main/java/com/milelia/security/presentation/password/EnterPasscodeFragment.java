/*
 * Shows a ten-digit keypad and gives each digit tap to a click listener that carries the digit's
 * index, a shared PasscodeViewModel and this fragment. Hilt support comes from a lazily built
 * FragmentComponentManager: the onAttach overloads wrap the host context and look up the component
 * once, and getContext and onGetLayoutInflater hand out that wrapped context. onCreateView
 * inflates the layout and checks that every required view exists before building the binding.
 * onViewCreated then wires the system back press, the ten digit frames and the back image view, so
 * it relies on the binding that onCreateView sets and onDestroyView clears.
 */
package com.milelia.security.presentation.password;

import com.milelia.security.R;
import androidx.viewbinding.ViewBindings;

import app.camera.coroutines.BackPressCallback;

import app.gallery.viewer.MediaActionClickListener;

import passcode.EnterPasscodeComponent;

import app.permission.ActionClickListener;

import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.milelia.security.viewmodels.PasscodeViewModel;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


import com.milelia.security.databinding.FragmentEnterPasscodeBinding;

@AndroidEntryPoint
public final class EnterPasscodeFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Monitor for the double-checked creation in componentManager; it guards only that one
     * assignment.
     */
    public final Object lock = new Object();
    /**
     * Volatile, so a thread that sees a non-null value in the unlocked first check also sees a
     * fully built manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    /**
     * Null until the first attach and never replaced afterwards, which is why onAttach(Activity)
     * requires any later attach to come from the same activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read by getContext. It stays false until initContextWrapper runs, so before the first attach
     * getContext returns null.
     */
    public boolean contextFixDisabled;
    /**
     * Set on the first attach so the component lookup happens once, even when both onAttach
     * overloads run for the same attach.
     */
    public boolean injected = false;

    /**
     * Holds the views from onCreateView until onDestroyView and is null outside that window, so
     * onViewCreated and anything else that reads it must run while the view exists.
     */
    public FragmentEnterPasscodeBinding binding;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so super.getContext() already returns the host context that
        // the wrapper is built around.
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException if the generated component is not an
            // EnterPasscodeComponent, and getClass below throws if the component is null.
            EnterPasscodeComponent component = (EnterPasscodeComponent) generatedComponent();
            EnterPasscodeFragment fragment = (EnterPasscodeFragment) UnsafeCasts.unsafeCast(this);
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a reattach to a different activity, because the wrapper built for the first
        // activity is kept and getContext would keep returning it.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            EnterPasscodeComponent component = (EnterPasscodeComponent) generatedComponent();
            EnterPasscodeFragment fragment = (EnterPasscodeFragment) UnsafeCasts.unsafeCast(this);
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on first use through componentManager, then asks it for the
        // component.
        return componentManager().generatedComponent();
    }

    /**
     * Lazily creates the component manager for this Fragment.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // The first check skips the lock once the manager exists. The second check, under the
        // lock, stops two threads that both saw null from building two managers.
        if (cachedComponentManager == null) {
            synchronized (lock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Wraps the base context once and remembers whether the getContext() fix is disabled.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the host context, not from the wrapper, and only once,
            // together with the wrapper.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached with the fix enabled this returns null, like a plain Fragment. With the
        // fix disabled, the wrapper from the last attach is returned even after detach.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        // Builds the wrapper on demand if nothing has built it yet, so a caller never gets null
        // once a host context exists.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's factory, so new ViewModelProvider(this) in
        // onViewCreated can build PasscodeViewModel through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Binds the layout's views; fails with the id of the first required view that is missing.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // attachToRoot is false: the container supplies only layout parameters, and the fragment
        // adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_enter_passcode, container, false);
        // missingId moves forward before each lookup, so on failure it names the first absent
        // view. For example, if digit0 to digit4 exist and digit5 is absent, the chain stops with
        // missingId equal to R.id.digit5.
        int missingId = R.id.digit0;
        FrameLayout frame0 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.digit0);
        if (frame0 != null) {
            missingId = R.id.digit1;
            FrameLayout frame1 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.digit1);
            if (frame1 != null) {
                missingId = R.id.digit2;
                FrameLayout frame2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.digit2);
                if (frame2 != null) {
                    missingId = R.id.digit3;
                    FrameLayout frame3 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.digit3);
                    if (frame3 != null) {
                        missingId = R.id.digit4;
                        FrameLayout frame4 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.digit4);
                        if (frame4 != null) {
                            missingId = R.id.digit5;
                            FrameLayout frame5 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.digit5);
                            if (frame5 != null) {
                                missingId = R.id.digit6;
                                FrameLayout frame6 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.digit6);
                                if (frame6 != null) {
                                    missingId = R.id.digit7;
                                    FrameLayout frame7 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.digit7);
                                    if (frame7 != null) {
                                        missingId = R.id.digit8;
                                        FrameLayout frame8 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.digit8);
                                        if (frame8 != null) {
                                            missingId = R.id.digit9;
                                            FrameLayout frame9 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.digit9);
                                            if (frame9 != null) {
                                                // The guidelines, header image, toolbar and both
                                                // title views are only checked for presence; they
                                                // are not passed into the binding.
                                                missingId = R.id.guideline_start;
                                                if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline_start) != null) {
                                                    missingId = R.id.guideline_end;
                                                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline_end) != null) {
                                                        missingId = R.id.back;
                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
                                                        if (imageView != null) {
                                                            missingId = R.id.header_image;
                                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.header_image) != null) {
                                                                missingId = R.id.toolbar;
                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                                                    missingId = R.id.enter_passcode_title;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.enter_passcode_title) != null) {
                                                                        missingId = R.id.toolbar_title;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.toolbar_title) != null) {
                                                                            // Throws ClassCastException if the layout root is
                                                                            // not a ConstraintLayout.
                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                            // The binding keeps the root, the ten digit frames
                                                                            // in order, and then the back image view.
                                                                            binding = new FragmentEnterPasscodeBinding(root,
                                                                                    frame0, frame1, frame2, frame3,
                                                                                    frame4, frame5, frame6, frame7,
                                                                                    frame8, frame9, imageView);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed views. Any later access through binding throws
        // NullPointerException until onCreateView runs again.
        binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater see the Hilt-wrapped context, and
        // onCreateView receives this cloned inflater.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The callback is tied to the view lifecycle owner, so it is removed when the view is
        // destroyed and a new one is added each time the view is recreated.
        requireActivity()
                .getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), new BackPressCallback(6, this));

        final EnterPasscodeFragment enterPasscodeFragment = this;
        // The view model is scoped to the fragment, not to the view, so the same PasscodeViewModel
        // survives view recreation. The factory from getDefaultViewModelProviderFactory builds it.
        PasscodeViewModel passcodeViewModel = new ViewModelProvider(enterPasscodeFragment).get(PasscodeViewModel.class);

        // Array order fixes the index each listener receives: binding.digit0 gets 0 and
        // binding.digit9 gets 9.
        FrameLayout[] btns = new FrameLayout[]{
                binding.digit0,
                binding.digit1,
                binding.digit2,
                binding.digit3,
                binding.digit4,
                binding.digit5,
                binding.digit6,
                binding.digit7,
                binding.digit8,
                binding.digit9
        };

        int j = 0;

        // listOf wraps the array as a list in the same order, so the frame at position k is paired
        // with index k.
        for (Object fl : CollectionsKt.listOf(btns)) {
            final int index = j++;
            // Throws only if the int counter wrapped negative, which ten frames cannot reach. Each
            // frame then gets its own MediaActionClickListener holding the shared view model, its
            // index and this fragment.
            if (index < 0) CollectionsKt.throwIndexOverflow();

            ((FrameLayout) fl).setOnClickListener(new MediaActionClickListener(passcodeViewModel, index, enterPasscodeFragment));
        }

        // The back image view gets an ActionClickListener built with code 8 and this fragment. The
        // back-press callback above is separate and handles back presses sent through the
        // activity's dispatcher.
        binding.backButton.setOnClickListener(new ActionClickListener(8, enterPasscodeFragment));
    }
}
