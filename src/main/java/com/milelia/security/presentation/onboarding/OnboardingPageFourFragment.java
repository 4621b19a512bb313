/*
 * Shows an onboarding page with four sound options and a vertical seek bar, backed by a
 * fragment-scoped PreviewRecorderViewModel. onCreateView checks 27 child views in a fixed order
 * and builds a binding from the root and 21 of them. onViewCreated obtains the view model, may
 * lower its output gain, attaches the option and seek bar listeners, and launches a collector in
 * the view lifecycle's coroutine scope. onDestroyView stops the view model's preview source and
 * releases its recorder each time the view goes away. Hilt attachment follows the same steps as
 * the other Hilt fragments but assigns no fields.
 */
package com.milelia.security.presentation.onboarding;

import com.milelia.security.R;

import app.onboarding.PageFourSettingsListener;
import app.onboarding.PageFourComponent;
import app.onboarding.PageFourEffectCollector;
import app.onboarding.PageFourOptionClickListener;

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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;

import com.milelia.security.presentation.custom.CustomVerticalSeekBar;
import com.milelia.security.viewmodels.PreviewRecorderViewModel;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import com.milelia.security.databinding.OnboardingPageFourBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

@AndroidEntryPoint
public final class OnboardingPageFourFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built once from the raw host context on the first attach; getContext and the attach check
     * both read it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Decides whether getContext returns null or the kept wrapper after the fragment is detached.
     */
    public boolean getContextFixDisabled;
    public volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Valid only between onCreateView and onDestroyView. Each wiring step in onViewCreated
     * re-reads it and asserts that it is non-null.
     */
    public OnboardingPageFourBinding binding;
    /**
     * Assigned in onViewCreated and needed by onDestroyView, which throws if this field was never
     * set.
     */
    public PreviewRecorderViewModel recorderViewModel;
    public final Object componentManagerLock = new Object();
    /**
     * Here it only guards the component lookup, since no field is assigned; a second attach call
     * skips that lookup.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // The androidx base onAttach(Context) forwards to onAttach(Activity) when an activity
        // hosts the fragment, so both overrides can run on one attach. The injected flag stops the
        // lookup from running twice.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // No members to inject
            PageFourComponent component = (PageFourComponent) generatedComponent();
            OnboardingPageFourFragment fragment = (OnboardingPageFourFragment) UnsafeCasts.unsafeCast(this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On a later attach, the cached wrapper must belong to the same activity, or
        // IllegalStateException is thrown. A retained fragment moving to a new host would hit
        // this.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // No members to inject
            PageFourComponent component = (PageFourComponent) generatedComponent();
            OnboardingPageFourFragment fragment = (OnboardingPageFourFragment) UnsafeCasts.unsafeCast(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached it returns null, unless the flag reports the fix disabled; then the
        // wrapper from the earlier attach is returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt fragment factory returned here is what ViewModelProvider(this) in onViewCreated
        // uses to build PreviewRecorderViewModel.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazily created once, guarded by the lock
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext(), not the overridden getContext. The override calls back into
            // this method while the wrapper is still null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager adds the returned root itself.
        View view = layoutInflater.inflate(R.layout.fragment_onboarding_page_four, viewGroup, false);
        // Each required view is looked up in turn; a missing one is reported by its resource name
        int id = R.id.guideline_controls_top;
        // The two guidelines are required, but they are only checked for presence and never reach
        // the binding.
        if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideline_controls_top)) != null) {
            id = R.id.guideline_controls_bottom;
            if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideline_controls_bottom)) != null) {
                // The twelve image views come in groups named balance, boost, compression and
                // denoiser, each group in main, left, right order, and they reach the binding in
                // that order.
                id = R.id.iv_balance;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_balance);
                if (imageView != null) {
                    id = R.id.iv_balance_left;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_balance_left);
                    if (imageView2 != null) {
                        id = R.id.iv_balance_right;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_balance_right);
                        if (imageView3 != null) {
                            id = R.id.iv_boost;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_boost);
                            if (imageView4 != null) {
                                id = R.id.iv_boost_left;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_boost_left);
                                if (imageView5 != null) {
                                    id = R.id.iv_boost_right;
                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_boost_right);
                                    if (imageView6 != null) {
                                        id = R.id.iv_compression;
                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_compression);
                                        if (imageView7 != null) {
                                            id = R.id.iv_compression_left;
                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_compression_left);
                                            if (imageView8 != null) {
                                                id = R.id.iv_compression_right;
                                                ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_compression_right);
                                                if (imageView9 != null) {
                                                    id = R.id.iv_denoiser;
                                                    ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_denoiser);
                                                    if (imageView10 != null) {
                                                        id = R.id.iv_denoiser_left;
                                                        ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_denoiser_left);
                                                        if (imageView11 != null) {
                                                            id = R.id.iv_denoiser_right;
                                                            ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_denoiser_right);
                                                            if (imageView12 != null) {
                                                                id = R.id.layout_balance;
                                                                // The four layouts follow the same group order:
                                                                // balance, boost, compression, denoiser.
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_balance);
                                                                if (constraintLayout != null) {
                                                                    id = R.id.layout_boost;
                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_boost);
                                                                    if (constraintLayout2 != null) {
                                                                        id = R.id.layout_compression;
                                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_compression);
                                                                        if (constraintLayout3 != null) {
                                                                            id = R.id.layout_denoiser;
                                                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_denoiser);
                                                                            if (constraintLayout4 != null) {
                                                                                id = R.id.layout_sound_options;
                                                                                // layout_sound_options and the FrameLayout
                                                                                // layout_sound_seekbar are required but not stored.
                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_sound_options)) != null) {
                                                                                    id = R.id.layout_sound_seekbar;
                                                                                    if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_sound_seekbar)) != null) {
                                                                                        id = R.id.tv_balance;
                                                                                        // The four text views also follow the balance,
                                                                                        // boost, compression, denoiser order.
                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_balance);
                                                                                        if (textView != null) {
                                                                                            id = R.id.tv_boost;
                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_boost);
                                                                                            if (textView2 != null) {
                                                                                                id = R.id.tv_compression;
                                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_compression);
                                                                                                if (textView3 != null) {
                                                                                                    id = R.id.tv_denoiser;
                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_denoiser);
                                                                                                    if (textView4 != null) {
                                                                                                        id = R.id.page_text;
                                                                                                        // page_text and third_text are required but not
                                                                                                        // stored.
                                                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.page_text)) != null) {
                                                                                                            id = R.id.third_text;
                                                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.third_text)) != null) {
                                                                                                                id = R.id.sound_seekbar;
                                                                                                                // The seek bar is the last lookup; it becomes the
                                                                                                                // binding field to which onViewCreated attaches its
                                                                                                                // progress listener.
                                                                                                                CustomVerticalSeekBar customVerticalSeekBar = (CustomVerticalSeekBar) ViewBindings.findChildViewById(view, R.id.sound_seekbar);
                                                                                                                if (customVerticalSeekBar != null) {
                                                                                                                    // Argument order is the contract: root, 12 images, 4
                                                                                                                    // layouts, 4 texts, seek bar. The images share one
                                                                                                                    // type and so do the layouts and the texts, so a
                                                                                                                    // reordered argument still compiles but lands views
                                                                                                                    // in the wrong binding fields.
                                                                                                                    this.binding = new OnboardingPageFourBinding((ConstraintLayout) view, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, textView, textView2, textView3, textView4, customVerticalSeekBar);
                                                                                                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) view;
                                                                                                                    Intrinsics.checkNotNullExpressionValue(constraintLayout5, "getRoot(...)");
                                                                                                                    return constraintLayout5;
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
        // id holds the ID of the first view found missing. For example, a missing seek bar reports
        // the name of R.id.sound_seekbar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PreviewRecorderViewModel previewRecorderViewModel = this.recorderViewModel;
        if (previewRecorderViewModel != null) {
            // The preview source is stopped before the recorder is released. Both belong to the
            // fragment-scoped view model, which survives the view, so this shutdown repeats on
            // every view destruction.
            previewRecorderViewModel.previewSource.stop();
            previewRecorderViewModel.mediaManager.releaseRecorder();
            // The binding is cleared only on this branch, because the other branch never returns
            // normally.
            this.binding = null;
            return;
        }
        // This is reached only when onViewCreated has never assigned the view model. The Kotlin
        // helper throws UninitializedPropertyAccessException, so the following throw is never
        // executed.
        Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
        throw null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses the Hilt wrapper as its context, so views inflated here resolve
        // against the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // ViewModelProvider(this) scopes the view model to the fragment, not to its view. A
        // recreated view therefore gets the same instance back, built through the Hilt factory
        // from getDefaultViewModelProviderFactory.
        PreviewRecorderViewModel previewRecorderViewModel = (PreviewRecorderViewModel) new ViewModelProvider(this).get(PreviewRecorderViewModel.class);
        this.recorderViewModel = previewRecorderViewModel;
        // The output gain is set to 0.2 only when the media manager's focus state is exactly 1;
        // for any other state the current gain is left unchanged.
        if (previewRecorderViewModel.mediaManager.getFocusState() == 1) {
            previewRecorderViewModel.audioEffectsManager.setOutputGain(0.2f);
        }
        OnboardingPageFourBinding onboardingPageFourBinding = this.binding;
        Intrinsics.checkNotNull(onboardingPageFourBinding);
        // All four option layouts get the same listener class with this fragment and an integer.
        // The integers 0 to 3 go to the second, fourth, first and third option, in that order.
        onboardingPageFourBinding.secondOption.setOnClickListener(new PageFourOptionClickListener(this, 0));
        OnboardingPageFourBinding onboardingPageFourBinding2 = this.binding;
        Intrinsics.checkNotNull(onboardingPageFourBinding2);
        onboardingPageFourBinding2.fourthOption.setOnClickListener(new PageFourOptionClickListener(this, 1));
        OnboardingPageFourBinding onboardingPageFourBinding3 = this.binding;
        Intrinsics.checkNotNull(onboardingPageFourBinding3);
        onboardingPageFourBinding3.firstOption.setOnClickListener(new PageFourOptionClickListener(this, 2));
        OnboardingPageFourBinding onboardingPageFourBinding4 = this.binding;
        Intrinsics.checkNotNull(onboardingPageFourBinding4);
        onboardingPageFourBinding4.thirdOption.setOnClickListener(new PageFourOptionClickListener(this, 3));
        // The view lifecycle is used rather than the fragment's own lifecycle. Its scope is
        // cancelled when the view is destroyed, so the collector stops with the view it was
        // started for.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Launch the state collector in the view lifecycle's scope
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageFourEffectCollector(this, null));
        OnboardingPageFourBinding onboardingPageFourBinding5 = this.binding;
        Intrinsics.checkNotNull(onboardingPageFourBinding5);
        // The seek bar listener is attached last, after the collector launch, and receives this
        // fragment.
        onboardingPageFourBinding5.seekBar.setOnProgressChangeListener(new PageFourSettingsListener(this));
    }
}
