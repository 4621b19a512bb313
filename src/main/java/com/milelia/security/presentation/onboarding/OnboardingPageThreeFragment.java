/*
 * Runs the third onboarding page, which shows a camera preview with flashlight and mode controls.
 * Hilt injection and the context wrapper are set up on attach, and the layout is inflated through
 * a Hilt-aware inflater. onCreateView looks up every required child view and builds the binding.
 * onViewCreated then gets the view model, sets mode 1, attaches click and progress listeners and
 * starts two collectors on the view's lifecycle scope. The binding is non-null only between
 * onCreateView and onDestroyView, and onPause and onResume read it in that window to pause and
 * resume the camera view.
 */
package com.milelia.security.presentation.onboarding;

import com.milelia.security.R;
import androidx.viewbinding.ViewBindings;

import onboarding.PageThreeModeCollector;
import app.onboarding.PageThreeClickListener;
import onboarding.PageThreeFragmentComponent;
import app.onboarding.PageThreeSettingsListener;
import onboarding.PageThreeFlashlightCollector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.milelia.security.data.video.gl_view.CameraGLView;
import com.milelia.security.presentation.custom.CustomVerticalSeekBar;
import com.milelia.security.viewmodels.SingleCameraViewModel;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


import kotlin.jvm.internal.Intrinsics;

import com.milelia.security.databinding.OnboardingPageThreeBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Makes the fragment a Hilt entry point; its Hilt component is reached through componentManager
 * and generatedComponent below.
 */
@AndroidEntryPoint
public final class OnboardingPageThreeFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Assigned in onViewCreated and null before it; the listeners and collectors are given this
     * fragment and can read the model from here or from cameraViewModel.
     */
    public SingleCameraViewModel viewModel;

    /** The same view model under the name the page's listeners and collectors read. */
    public SingleCameraViewModel cameraViewModel;

    /**
     * Delegates to the lazily built component manager, so the first call creates that manager.
     */
    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Builds the manager on first use with double-checked locking: a cheap unsynchronized read on
     * the common path, then a second read under the lock so two racing threads still create only
     * one manager.
     */
    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        if (this.fragmentComponentManager == null) {
            // Second null check under the lock, because another thread may have created the
            // manager between the outer check and acquiring the lock.
            synchronized (this.lock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager;
    }

    /**
     * Hilt's wrapper around the host context, created once by initContextWrapper on first attach
     * or first getContext call, then kept for the fragment's lifetime.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the base context at the same moment the wrapper is built; getContext uses it to
     * decide whether to return null once the fragment has no host context.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile so that a thread skipping the synchronized block in componentManager sees a fully
     * constructed manager, not a partly published one.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Monitor used only by componentManager to serialize creation of the manager.
     */
    public final Object lock = new Object();
    /**
     * Set in onCreateView and cleared in onDestroyView; every later use goes through
     * Intrinsics.checkNotNull, which throws if the view is not currently created.
     */
    public OnboardingPageThreeBinding binding;
    /**
     * Guards the injection step so it runs once, even though both onAttach overloads can be
     * invoked for the same attach.
     */
    public boolean injected = false;

    /**
     * Attach path for the Context overload: builds the wrapper, then does the one-time injection
     * step.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only the first call creates the wrapper; later attaches keep the existing one.
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Asking for the component here forces the component manager to be created at attach
            // time.
            PageThreeFragmentComponent component = (PageThreeFragmentComponent) generatedComponent();
            OnboardingPageThreeFragment fragment = (OnboardingPageThreeFragment) UnsafeCasts.unsafeCast(this);
            // The component has nothing to inject into this fragment
            component.getClass();
        }
    }

    /**
     * Attach path for the Activity overload. It also checks that a fragment which already has a
     * wrapper is being attached to the same activity.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Example: a first attach to activity A stores a wrapper whose activity is A; a later
        // attach to activity B finds A != B and checkState fails with the given message. A fresh
        // fragment has a null wrapper and always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PageThreeFragmentComponent component = (PageThreeFragmentComponent) generatedComponent();
            OnboardingPageThreeFragment fragment = (OnboardingPageThreeFragment) UnsafeCasts.unsafeCast(this);
            // The component has nothing to inject into this fragment
            component.getClass();
        }
    }

    /**
     * Wraps the default factory with Hilt's fragment factory; the ViewModelProvider(this) call in
     * onViewCreated goes through this factory.
     */
    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the Hilt wrapper instead of the raw host context. When the fragment has no host
     * context and the fix flag is false, it returns null. When the flag is true, it falls through
     * and returns the wrapper kept from the earlier attach.
     */
    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Idempotent: the null check means only the first call creates the wrapper and reads the flag,
     * both from the host context current at that time.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Inflates the page and checks each required child in a fixed order. Before each lookup, id is
     * set to the view about to be checked, so a missing view stops the chain and is named in the
     * exception thrown at the end.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_onboarding_page_three, viewGroup, false);
        int id = R.id.camera_view;
        CameraGLView cameraGLView = (CameraGLView) ViewBindings.findChildViewById(view, R.id.camera_view);
        if (cameraGLView != null) {
            id = R.id.flashlight_off_button;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.flashlight_off_button);
            if (linearLayout != null) {
                id = R.id.flashlight_on_button;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.flashlight_on_button);
                if (linearLayout2 != null) {
                    id = R.id.guideline_controls_top;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_controls_top);
                    if (guideline != null) {
                        id = R.id.guideline_controls_bottom;
                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_controls_bottom);
                        if (guideline2 != null) {
                            id = R.id.iv_flash;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_flash);
                            if (imageView != null) {
                                id = R.id.iv_flash_left;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_flash_left);
                                if (imageView2 != null) {
                                    id = R.id.iv_flash_right;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_flash_right);
                                    if (imageView3 != null) {
                                        id = R.id.iv_green;
                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_green);
                                        if (imageView4 != null) {
                                            id = R.id.iv_green_left;
                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_green_left);
                                            if (imageView5 != null) {
                                                id = R.id.iv_green_right;
                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_green_right);
                                                if (imageView6 != null) {
                                                    id = R.id.iv_non;
                                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_non);
                                                    if (imageView7 != null) {
                                                        id = R.id.iv_non_left;
                                                        ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_non_left);
                                                        if (imageView8 != null) {
                                                            id = R.id.iv_non_right;
                                                            ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_non_right);
                                                            if (imageView9 != null) {
                                                                id = R.id.iv_white;
                                                                ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_white);
                                                                if (imageView10 != null) {
                                                                    id = R.id.iv_white_left;
                                                                    ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_white_left);
                                                                    if (imageView11 != null) {
                                                                        id = R.id.iv_white_right;
                                                                        ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_white_right);
                                                                        if (imageView12 != null) {
                                                                            id = R.id.layout_flash;
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_flash);
                                                                            if (constraintLayout != null) {
                                                                                id = R.id.layout_flashlight_switch;
                                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_flashlight_switch);
                                                                                if (constraintLayout2 != null) {
                                                                                    id = R.id.layout_green;
                                                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_green);
                                                                                    if (constraintLayout3 != null) {
                                                                                        id = R.id.layout_night_vision_options;
                                                                                        // Required to exist, but not kept: no local is
                                                                                        // stored and it is not passed to the binding.
                                                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_night_vision_options) != null) {
                                                                                            id = R.id.layout_night_vision_seekbar;
                                                                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_night_vision_seekbar);
                                                                                            if (frameLayout != null) {
                                                                                                id = R.id.layout_non;
                                                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_non);
                                                                                                if (constraintLayout4 != null) {
                                                                                                    id = R.id.layout_white;
                                                                                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_white);
                                                                                                    if (constraintLayout5 != null) {
                                                                                                        id = R.id.tv_flash;
                                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_flash);
                                                                                                        if (textView != null) {
                                                                                                            id = R.id.tv_flashlight_off;
                                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_flashlight_off);
                                                                                                            if (textView2 != null) {
                                                                                                                id = R.id.tv_flashlight_on;
                                                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_flashlight_on);
                                                                                                                if (textView3 != null) {
                                                                                                                    id = R.id.tv_green;
                                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_green);
                                                                                                                    if (textView4 != null) {
                                                                                                                        id = R.id.tv_non;
                                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_non);
                                                                                                                        if (textView5 != null) {
                                                                                                                            id = R.id.tv_off_indicator;
                                                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_off_indicator);
                                                                                                                            if (textView6 != null) {
                                                                                                                                id = R.id.tv_on_indicator;
                                                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_on_indicator);
                                                                                                                                if (textView7 != null) {
                                                                                                                                    id = R.id.page_text;
                                                                                                                                    // Checked for presence only and not passed to the
                                                                                                                                    // binding.
                                                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.page_text) != null) {
                                                                                                                                        id = R.id.third_text;
                                                                                                                                        // Checked for presence only, like page_text above.
                                                                                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.third_text) != null) {
                                                                                                                                            id = R.id.tv_white;
                                                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_white);
                                                                                                                                            if (textView8 != null) {
                                                                                                                                                id = R.id.night_vision_seekbar;
                                                                                                                                                CustomVerticalSeekBar customVerticalSeekBar = (CustomVerticalSeekBar) ViewBindings.findChildViewById(view, R.id.night_vision_seekbar);
                                                                                                                                                if (customVerticalSeekBar != null) {
                                                                                                                                                    // The layout's root must be a ConstraintLayout; any
                                                                                                                                                    // other root type makes this cast throw.
                                                                                                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                                                                                                    // Arguments are positional, so this order must match
                                                                                                                                                    // the binding constructor's parameter order exactly;
                                                                                                                                                    // swapping two views of the same type would compile
                                                                                                                                                    // but bind the wrong views.
                                                                                                                                                    this.binding = new OnboardingPageThreeBinding(root, cameraGLView, linearLayout, linearLayout2, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, constraintLayout, constraintLayout2, constraintLayout3, frameLayout, constraintLayout4, constraintLayout5, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, customVerticalSeekBar);
                                                                                                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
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
        // Reached only when a lookup returned null. Example: if iv_green is absent, id still holds
        // R.id.iv_green, and the message ends with that view's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs each time a new view is created. It wires controls to the view model and starts
     * collectors, so a recreated view gets fresh listeners and fresh collectors.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The fragment is the view-model store owner, so the same SingleCameraViewModel is
        // returned across recreations of this fragment's view.
        this.viewModel = new ViewModelProvider(this).get(SingleCameraViewModel.class);
        this.cameraViewModel = this.viewModel;
        // Called on every view creation, so each time the page's view is rebuilt the model is set
        // back to mode 1.
        this.viewModel.setMode(1);
        OnboardingPageThreeBinding onboardingPageThreeBinding = this.binding;
        Intrinsics.checkNotNull(onboardingPageThreeBinding);
        // Each option control gets its own PageThreeClickListener holding the fragment and a
        // distinct index. Indices 0–3 go to the four option views here, and 4 and 5 go to
        // leftOption and rightOption below.
        onboardingPageThreeBinding.firstOption.setOnClickListener(new PageThreeClickListener(this, 0));
        OnboardingPageThreeBinding onboardingPageThreeBinding2 = this.binding;
        Intrinsics.checkNotNull(onboardingPageThreeBinding2);
        onboardingPageThreeBinding2.secondOption.setOnClickListener(new PageThreeClickListener(this, 1));
        OnboardingPageThreeBinding onboardingPageThreeBinding3 = this.binding;
        Intrinsics.checkNotNull(onboardingPageThreeBinding3);
        onboardingPageThreeBinding3.thirdOption.setOnClickListener(new PageThreeClickListener(this, 2));
        OnboardingPageThreeBinding onboardingPageThreeBinding4 = this.binding;
        Intrinsics.checkNotNull(onboardingPageThreeBinding4);
        onboardingPageThreeBinding4.fourthOption.setOnClickListener(new PageThreeClickListener(this, 3));
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // The mode collector runs in the view lifecycle's scope, so it is tied to this view
        // instance rather than to the fragment, and each new view starts its own.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageThreeModeCollector(this, null));
        OnboardingPageThreeBinding onboardingPageThreeBinding5 = this.binding;
        Intrinsics.checkNotNull(onboardingPageThreeBinding5);
        // The slider's progress changes go to a PageThreeSettingsListener built with index 1.
        onboardingPageThreeBinding5.zoomSlider.setOnProgressChangeListener(new PageThreeSettingsListener(this, 1));
        OnboardingPageThreeBinding onboardingPageThreeBinding6 = this.binding;
        Intrinsics.checkNotNull(onboardingPageThreeBinding6);
        onboardingPageThreeBinding6.leftOption.setOnClickListener(new PageThreeClickListener(this, 4));
        OnboardingPageThreeBinding onboardingPageThreeBinding7 = this.binding;
        Intrinsics.checkNotNull(onboardingPageThreeBinding7);
        onboardingPageThreeBinding7.rightOption.setOnClickListener(new PageThreeClickListener(this, 5));
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "getViewLifecycleOwner(...)");
        // Second collector, started the same way as the first and bound to the same view
        // lifecycle.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageThreeFlashlightCollector(this, null));
    }

    /**
     * Pauses the camera view before the fragment's own pause handling; it relies on the binding
     * still being set at this point.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        // Throws if the binding is null, so a pause with no view would fail here before reaching
        // the camera view.
        OnboardingPageThreeBinding onboardingPageThreeBinding = this.binding;
        Intrinsics.checkNotNull(onboardingPageThreeBinding);
        ((CameraGLView) onboardingPageThreeBinding.cameraView).onPause();
        super.onPause();
    }

    /**
     * Resumes the camera view, then the fragment, reading the binding the same way as onPause.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        OnboardingPageThreeBinding onboardingPageThreeBinding = this.binding;
        Intrinsics.checkNotNull(onboardingPageThreeBinding);
        ((CameraGLView) onboardingPageThreeBinding.cameraView).onResume();
        super.onResume();
    }

    /**
     * Drops the binding after the view is destroyed so the fragment stops holding the old view
     * tree; a later onCreateView builds a new one.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Clones the default inflater onto Hilt's context wrapper, so views inflated in onCreateView
     * receive that wrapper as their context.
     */
    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
