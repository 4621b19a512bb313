/*
 * Shows one onboarding page with two selectable options, wired for Hilt field injection. On attach
 * it builds a context wrapper once and injects the default SharedPreferences from the singleton
 * component. onCreateView checks that every required view exists and keeps a binding of the root
 * and the two option layouts. onViewCreated uses that binding to attach click listeners, and
 * onDestroyView drops it. getContext and onGetLayoutInflater both hand out the Hilt wrapper rather
 * than the raw host context, so anything this fragment resolves or inflates sees its component.
 */
package com.milelia.security.presentation.onboarding;

import com.milelia.security.R;

import app.installation.OnboardingPageFiveBinding;

import app.onboarding.PageFiveClickListener;
import app.onboarding.PageFiveComponent;

import app.di.FragmentComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

@AndroidEntryPoint
public final class OnboardingPageFiveFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach and then reused; getContext returns it in place of the host
     * context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the raw host context when the wrapper is built; it decides what getContext returns
     * once the fragment is detached.
     */
    public boolean getContextFixDisabled;
    public volatile FragmentComponentManager fragmentComponentManager;
    public OnboardingPageFiveBinding binding;
    public SharedPreferences preferences;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the component lookup, so a repeated attach never injects the preferences twice.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // The androidx base onAttach(Context) forwards to onAttach(Activity) when an activity
        // hosts the fragment, so both overrides can run on one attach. The null check in
        // initContextWrapper and the injected flag keep the work to a single pass.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On a later attach, the cached wrapper must resolve to this same activity. A different
        // host fails the check with IllegalStateException, because the wrapper and the injected
        // preferences were taken from the first host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached it returns null, unless the flag reports the fix disabled; in that case
        // it returns the wrapper kept from the earlier attach.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory in Hilt's fragment factory, so Hilt view models requested through
        // this fragment receive their dependencies.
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
            // Both values come from super.getContext(), the raw host context. Calling the
            // overridden getContext here would re-enter this method while the wrapper is still
            // null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The component must be a FragmentComponentImpl; any other type fails with
            // ClassCastException on the cast below.
            PageFiveComponent component = (PageFiveComponent) generatedComponent();
            ((OnboardingPageFiveFragment) UnsafeCasts.unsafeCast(this)).preferences =
                    (SharedPreferences) ((FragmentComponentImpl) component).singletonComponent.provideDefaultSharedPreferencesProvider.get();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_onboarding_page_five, viewGroup, false);
        // Each required view is looked up in turn; a missing one is reported by its resource name
        int id = R.id.first_option;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.first_option);
        if (constraintLayout != null) {
            id = R.id.second_option;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.second_option);
            if (constraintLayout2 != null) {
                id = R.id.first_option_icon;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.first_option_icon)) != null) {
                    id = R.id.second_option_icon;
                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.second_option_icon)) != null) {
                        id = R.id.title_text;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.title_text)) != null) {
                            id = R.id.subtitle_text;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text)) != null) {
                                id = R.id.first_option_text;
                                if (((TextView) ViewBindings.findChildViewById(view, R.id.first_option_text)) != null) {
                                    id = R.id.second_option_text;
                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.second_option_text)) != null) {
                                        id = R.id.rate_hint;
                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.rate_hint)) != null) {
                                            // Only the root and the two option layouts are stored.
                                            // The other seven views are checked for presence but
                                            // not kept.
                                            this.binding = new OnboardingPageFiveBinding((ConstraintLayout) view, constraintLayout, constraintLayout2);
                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) view;
                                            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "getRoot(...)");
                                            return constraintLayout3;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the first lookup that returned null. For example, if the third lookup
        // fails, the name of R.id.first_option_icon is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views of a destroyed hierarchy. The checkNotNull calls
        // in onViewCreated rely on onCreateView having set it again.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the Hilt wrapper as its context, so views inflated for this
        // fragment see the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        OnboardingPageFiveBinding onboardingPageFiveBinding = this.binding;
        Intrinsics.checkNotNull(onboardingPageFiveBinding);
        // Both options get the same listener class with this fragment, told apart only by the
        // integer 0 or 1.
        onboardingPageFiveBinding.firstOption.setOnClickListener(new PageFiveClickListener(this, 0));
        OnboardingPageFiveBinding onboardingPageFiveBinding2 = this.binding;
        Intrinsics.checkNotNull(onboardingPageFiveBinding2);
        onboardingPageFiveBinding2.secondOption.setOnClickListener(new PageFiveClickListener(this, 1));
    }
}
