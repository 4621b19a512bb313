/*
 * Shows the gallery screen. It inflates a layout with a ConstraintLayout root, checks that every
 * required child view exists, and links a ViewPager2 filled by GalleryPagerAdapter to a TabLayout
 * through TabLayoutMediator. On each resume it reads PasscodeViewModel to show either the tab area
 * or a set-passcode offer. When a passcode exists but the just-entered preference flag is false,
 * it navigates to the passcode entry destination. The Hilt parts (context wrapper, lazily built
 * component manager, injected flag) are set up in onAttach, before any view or view model exists,
 * because getContext, the layout inflater and the view-model factory all go through them.
 */
package com.milelia.security.presentation.gallery.all_media;

import androidx.viewbinding.ViewBindings;
import androidx.navigation.fragment.NavHostFragment;

import gallery.ClickListener;
import gallery.GalleryFragmentInjector;
import gallery.GalleryPagerAdapter;
import gallery.TabSelectedListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayoutMediator;
import app.permission.PermissionCallback;


import com.google.android.material.tabs.TabLayout;
import com.milelia.security.viewmodels.PasscodeViewModel;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;




import com.google.android.material.tabs.TabLayout.Tab;

import com.milelia.security.databinding.AudioControlsBinding;
import com.milelia.security.R;

@AndroidEntryPoint
public final class GalleryFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Wrapper built once from the first attached context and never cleared in this class, so later
     * attaches must come from the same activity, which the Activity overload of onAttach checks.
     */
    public ContextWrapper componentContext;
    /**
     * Read with componentContext; when true, getContext keeps returning the wrapper even after the
     * base fragment has lost its context.
     */
    public boolean disableGetContextFix;
    /**
     * volatile so the double-checked locking in componentManager hands other threads a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated and onResume dereference
     * it without a null check.
     */
    public AudioControlsBinding binding;
    /**
     * Assigned in onViewCreated from this fragment's own view-model store, so it is not shared
     * with the other gallery fragments.
     */
    public PasscodeViewModel passcodeViewModel;
    public final Object componentManagerLock = new Object();
    /**
     * Makes injection run once even when both onAttach overloads are called for the same attach.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper on the first attach so getContext has a value from here on.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Hilt injection; nothing is injected into this fragment
            GalleryFragmentInjector component = (GalleryFragmentInjector) generatedComponent();
            GalleryFragment fragment = UnsafeCasts.unsafeCast(this);
            component.getClass();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Fails fast when the fragment is attached to a different activity, because
        // componentContext would still wrap the first one.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Hilt injection; nothing is injected into this fragment
            GalleryFragmentInjector component = (GalleryFragmentInjector) generatedComponent();
            GalleryFragment fragment = UnsafeCasts.unsafeCast(this);
            component.getClass();
        }
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A null base context means the fragment is detached, and null is returned unless the fix
        // flag disables this check; in every other case the Hilt wrapper is returned instead of
        // the raw context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested through this fragment, such as
        // PasscodeViewModel in onViewCreated, can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public void initializeComponentContext() {
        // The body runs only once per fragment instance, and both fields come from the base
        // context available at that moment.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        // Bind every required view; the first missing one is reported by its ID
        int id = R.id.card_set_code;
        // Before each lookup, id is set to the view about to be checked, so on failure it names
        // the first missing one; for example, if guideline_end is absent, id holds
        // R.id.guideline_end when control falls through to the throw.
        ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.card_set_code);
        if (cardLayout != null) {
            id = R.id.guideline_start;
            // The guidelines, icons, toolbar and texts are checked but not kept, yet binding still
            // fails when any of them is missing from the layout.
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline_start) != null) {
                id = R.id.guideline_end;
                if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline_end) != null) {
                    id = R.id.guideline_gallery_top;
                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline_gallery_top) != null) {
                        id = R.id.guideline_gallery_bottom;
                        if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline_gallery_bottom) != null) {
                            id = R.id.icon;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.icon) != null) {
                                id = R.id.back;
                                ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
                                if (backButton != null) {
                                    id = R.id.gallery_icon;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.gallery_icon) != null) {
                                        id = R.id.layout_offer_set_code;
                                        ConstraintLayout offerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_offer_set_code);
                                        if (offerLayout != null) {
                                            id = R.id.passcode_layout;
                                            LinearLayout passcodeLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.passcode_layout);
                                            if (passcodeLayout != null) {
                                                id = R.id.gallery_tab_layout;
                                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.gallery_tab_layout);
                                                if (tabLayout != null) {
                                                    id = R.id.toolbar;
                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                                        id = R.id.title_text;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.title_text) != null) {
                                                            id = R.id.offer_text;
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.offer_text) != null) {
                                                                id = R.id.close_text;
                                                                TextView closeText = (TextView) ViewBindings.findChildViewById(view, R.id.close_text);
                                                                if (closeText != null) {
                                                                    id = R.id.toolbar_title;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.toolbar_title) != null) {
                                                                        id = R.id.gallery_view_pager;
                                                                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view,
                                                                                R.id.gallery_view_pager);
                                                                        if (viewPager != null) {
                                                                            // Assumes the layout root is a ConstraintLayout; any
                                                                            // other root type raises ClassCastException here.
                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                            binding = new AudioControlsBinding(root,
                                                                                    cardLayout, backButton, offerLayout, passcodeLayout,
                                                                                    tabLayout, closeText, viewPager);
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
        // Reached only when some lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone, since the fragment instance can outlive
        // its view, for example on the back stack.
        binding = null;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt context wrapper, so views inflated for this fragment get
        // that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onResume() {
        // Runs after onViewCreated, so binding and passcodeViewModel are set. With a passcode, the
        // tabs layout shows and the offer card is removed; without one, the tabs layout turns
        // INVISIBLE and keeps its space while the offer card shows.
        super.onResume();
        ((LinearLayout) binding.tabsLayout).setVisibility(passcodeViewModel.hasPasscode() ? View.VISIBLE : View.INVISIBLE);
        ((ConstraintLayout) binding.layoutOfferSetCode).setVisibility(!passcodeViewModel.hasPasscode() ? View.VISIBLE : View.GONE);
        passcodeViewModel.hasPasscode();

        // A passcode is set and has not just been entered
        if (passcodeViewModel.hasPasscode() && !passcodeViewModel.prefs.getBoolean("sp_passcode_just_entered", false)) {
            ((ConstraintLayout) binding.layoutOfferSetCode).setVisibility(View.GONE);
            // A missing preference key reads as false, so with a passcode set and no flag saved,
            // each resume navigates to the passcode entry screen.
            NavHostFragment.findNavController(this).navigate(R.id.enterPasscodeFragment, null, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize PasscodeViewModel
        passcodeViewModel = new ViewModelProvider(this).get(PasscodeViewModel.class);

        // Setup ViewPager2 with adapter
        GalleryPagerAdapter adapter = new GalleryPagerAdapter(GalleryFragment.this);
        ((ViewPager2) binding.viewPager).setAdapter(adapter);

        // Link TabLayout to ViewPager2
        PermissionCallback callback = new PermissionCallback(4, this);
        // The PermissionCallback built above is passed as the mediator's tab configuration
        // strategy, which is called for each tab the mediator creates for the pager's pages.
        TabLayout tabLayout = (TabLayout) binding.tabLayout;
        ViewPager2 viewPager = (ViewPager2) binding.viewPager;
        new TabLayoutMediator(tabLayout, viewPager, callback).attach();
        // A mediator may attach only once. Attaching moves the indicator to the pager's current
        // page, which need not be page 0 after a restore.

        TabSelectedListener tabSelectedListener = new TabSelectedListener(this);
        ((TabLayout) binding.tabLayout).addOnTabSelectedListener(tabSelectedListener);

        // Highlight the first tab
        Tab tab = ((TabLayout) binding.tabLayout).getTabAt(0);
        // The listener is registered after attach, so it gets no event for the tabs attach has
        // already built, and the first tab is styled by hand here; if the tab or its custom view
        // is absent, no styling happens.
        if (tab != null) {
            View tabView = tab.getCustomView();
            if (tabView != null) {
                ImageView imageView = tabView.findViewById(R.id.gallery_tab_icon);
                TextView textView = tabView.findViewById(R.id.gallery_tab_text);
                LinearLayout linearLayout = tabView.findViewById(R.id.gallery_tab_container);

                // Colors are resolved with requireContext, which throws if the fragment is
                // detached. The selected color tints the icon and the text, and the selected
                // drawable replaces the container background.
                imageView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.gallery_tab_selected));
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.gallery_tab_selected));
                linearLayout.setBackgroundResource(R.drawable.bg_gallery_tab_selected);
            }
        }

        // Click listeners
        binding.root.setOnClickListener(new ClickListener(this, 0));
        ((LinearLayout) binding.tabsLayout).setOnClickListener(new ClickListener(this, 1));
        // One listener class serves all four views, each given the fragment and its own integer
        // from 0 to 3.
        binding.imageView.setOnClickListener(new ClickListener(this, 2));
        ((ConstraintLayout) binding.cardLayout).setOnClickListener(new ClickListener(this, 3));
    }
}
