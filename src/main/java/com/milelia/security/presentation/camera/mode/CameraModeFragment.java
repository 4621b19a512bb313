/*
 * Shows a mode pager whose main button opens SingleCameraActivity or moves to mode selection,
 * depending on the current page, and toggles a small banner from a remote flag and a stored
 * preference. onCreateView builds the AudioControlsBinding from the inflated layout. onViewCreated
 * wires the adapter, page transformer, page-change listener and click listener, and onDestroyView
 * unregisters the listener and clears the binding, so binding is non-null only between those two
 * calls. Either onAttach overload creates the context wrapper once and then injects preferences
 * once, which updateReviewVisibility reads on every onResume.
 */
package com.milelia.security.presentation.camera.mode;

import com.milelia.security.R;
import androidx.viewbinding.ViewBindings;
import androidx.navigation.fragment.NavHostFragment;

import app.installation.CallbackDispatcher;

import app.permission.ActionClickListener;
import permission.CameraModeFragmentComponent;
import app.permission.ModeChangeListener;
import app.permission.PermissionCallback;

import app.modeselect.ModePagerAdapter;
import app.modeselect.OnModeNavigationListener;

import app.di.FragmentComponentImpl;

import androidx.activity.result.ActivityResultLauncher;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import com.milelia.security.databinding.AudioControlsBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.milelia.security.presentation.camera.mode.single.SingleCameraActivity;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

@AndroidEntryPoint
public final class CameraModeFragment
extends Fragment
implements OnModeNavigationListener,
GeneratedComponentManagerHolder {
    /**
     * Set in onCreateView and nulled in onDestroyView; every method here that reads it asserts it
     * is non-null, so calling them outside the view's lifetime throws.
     */
    public AudioControlsBinding binding;
    /**
     * Created once by ensureContextWrapper; the Activity onAttach overload also reads it to detect
     * reattachment to a different activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Guards against injecting twice, since both onAttach overloads call injectDependencies.
     */
    public boolean injected = false;
    /**
     * Registered in onViewCreated for a multiple-permission request whose result goes to a
     * PermissionCallback holding this fragment.
     */
    public ActivityResultLauncher<String[]> activityResultLauncher;
    /**
     * Kept so onDestroyView can unregister the same instance that onViewCreated registered.
     */
    public ModeChangeListener pageChangeCallback;
    public final FirebaseRemoteConfig remoteConfig;
    /**
     * Starts true from the constructor and is recomputed by every updateReviewVisibility call.
     */
    public boolean reviewVisible;
    /**
     * Filled by injectDependencies from the singleton component's default SharedPreferences
     * provider.
     */
    public SharedPreferences preferences;
    /**
     * Read by getContext to decide whether a detached fragment still returns the wrapper.
     */
    public boolean fragmentGetContextFixDisabled;
    public final Object lock = new Object();

    public CameraModeFragment() {
        this.reviewVisible = true;
        // Fetched at construction, so remoteConfig is usable before the fragment is attached.
        FirebaseRemoteConfig remoteConfigHelper = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfigHelper, "getInstance(...)");
        this.remoteConfig = remoteConfigHelper;
    }

    public final void ensureContextWrapper() {
        // Only the first call creates the wrapper, and the fix flag is read from that same base
        // context.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            // The cast assumes generatedComponent returns a FragmentComponentImpl; any other
            // component type throws ClassCastException here.
            CameraModeFragmentComponent fragmentComponent = (CameraModeFragmentComponent)this.generatedComponent();
            FragmentComponentImpl fragmentComponentImpl = (FragmentComponentImpl)fragmentComponent;
            ((CameraModeFragment) UnsafeCasts.unsafeCast(this)).preferences = (SharedPreferences)fragmentComponentImpl.singletonComponent.provideDefaultSharedPreferencesProvider.get();
        }
    }

    // The small review banner shows only when the remote flag is set, the user still needs
    // to be asked, and the pager is past the first page.
    public final void updateReviewVisibility() {
        // getLong gives 0 for a key with no value, which the check below treats as off.
        long reviewMode = this.remoteConfig.getLong("ReviewAndrMode");
        SharedPreferences sharedPreferences = this.preferences;
        // Throws an uninitialized-property error named sp if this runs before onAttach has
        // injected preferences.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        // A missing SP_RV_NEED key counts as true, so nothing needs to be stored for the banner to
        // qualify.
        boolean reviewNeeded = sharedPreferences.getBoolean("SP_RV_NEED", true);
        boolean visible = false;
        // Example: mode 1, flag true and pager on page 1 gives visible; the same values on page 0,
        // or mode 0 on any page, give hidden.
        if (reviewNeeded && reviewMode != 0) {
            AudioControlsBinding audioControlsBinding = this.binding;
            Intrinsics.checkNotNull(audioControlsBinding);
            if (((ViewPager2)audioControlsBinding.pager).getCurrentItem() > 0) {
                visible = true;
            }
        } else {
            visible = false;
        }
        this.reviewVisible = visible;
        AudioControlsBinding audioControlsBinding = this.binding;
        Intrinsics.checkNotNull(audioControlsBinding);
        View reviewSmall = (FrameLayout)audioControlsBinding.reviewSmall;
        Intrinsics.checkNotNullExpressionValue(reviewSmall, "reviewSmall");
        // A hidden banner is GONE, so it takes no layout space.
        int visibility = this.reviewVisible ? View.VISIBLE : View.GONE;
        reviewSmall.setVisibility(visibility);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Wrapper first, then injection; both steps are no-ops after their first run, so a second
        // onAttach callback changes nothing.
        this.ensureContextWrapper();
        this.injectDependencies();
    }

    @Override
    public final void onPreviousClicked() {
        AudioControlsBinding audioControlsBinding = this.binding;
        Intrinsics.checkNotNull(audioControlsBinding);
        ViewPager2 viewPager2 = (ViewPager2)audioControlsBinding.pager;
        int currentItem = viewPager2.getCurrentItem();
        // The guard keeps the index from going below 0; passing true animates the scroll.
        if (currentItem > 0) {
            audioControlsBinding = this.binding;
            Intrinsics.checkNotNull(audioControlsBinding);
            ((ViewPager2)audioControlsBinding.pager).setCurrentItem(--currentItem, true);
        }
    }

    @Override
    public final void onNextClicked() {
        AudioControlsBinding audioControlsBinding = this.binding;
        Intrinsics.checkNotNull(audioControlsBinding);
        ViewPager2 viewPager2 = (ViewPager2)audioControlsBinding.pager;
        int currentItem = viewPager2.getCurrentItem();
        // Only page 0 moves forward, so this never goes past page 1.
        if (currentItem < 1) {
            audioControlsBinding = this.binding;
            Intrinsics.checkNotNull(audioControlsBinding);
            ((ViewPager2)audioControlsBinding.pager).setCurrentItem(++currentItem, true);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // True on first attach, when there is no wrapper yet, or when the wrapper's activity
        // matches; otherwise checkState throws with the message below.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        Preconditions.checkState(sameActivity, message);
        this.ensureContextWrapper();
        this.injectDependencies();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        Context baseContext = super.getContext();
        // A detached fragment returns null while the fix is enabled; with a base context, or with
        // the fix disabled, it returns the wrapper, creating it if needed.
        if (baseContext == null) {
            boolean fixDisabled = this.fragmentGetContextFixDisabled;
            if (!fixDisabled) {
                return null;
            }
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check skips locking once the manager exists; the second check inside the lock
        // stops two racing threads from each creating one.
        if (this.generatedComponentManager == null) {
            synchronized (this.lock) {
                FragmentComponentManager fragmentComponentManager = this.generatedComponentManager;
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                    this.generatedComponentManager = fragmentComponentManager;
                }
            }
        }
        return this.generatedComponentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a component-aware wrapper so views inflated for this fragment
        // see that wrapper as their context.
        ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(layoutInflater, this);
        return layoutInflater.cloneInContext(contextWrapper);
    }

    public final void onModeButtonClick() {
        AudioControlsBinding audioControlsBinding = this.binding;
        Intrinsics.checkNotNull(audioControlsBinding);
        ViewPager2 viewPager2 = (ViewPager2)audioControlsBinding.pager;
        int currentItem = viewPager2.getCurrentItem();
        // Page 0 opens SingleCameraActivity and page 1 follows the nav action to mode selection;
        // any other index does nothing.
        switch (currentItem) {
            default: {
                return;
            }
            case 1: {
                NavHostFragment.findNavController(this).navigate(R.id.action_cameraMode_to_modeSelection, null, null);
                break;
            }
            case 0: {
                this.startActivity(new Intent(this.requireActivity(), SingleCameraActivity.class));
                return;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_camera_mode, container, false);
        // missingId is advanced before each lookup, so on the first null it names the absent view
        // in the exception thrown at the end.
        int missingId = R.id.button;
        ConstraintLayout controlsLayout = (ConstraintLayout)ViewBindings.findChildViewById(root, R.id.button);
        if (controlsLayout != null) {
            missingId = R.id.mode_image_single;
            ImageView firstImage = (ImageView)ViewBindings.findChildViewById(root, R.id.mode_image_single);
            if (firstImage != null) {
                missingId = R.id.mode_image_triple;
                ImageView secondImage = (ImageView)ViewBindings.findChildViewById(root, R.id.mode_image_triple);
                if (secondImage != null) {
                    missingId = R.id.review_small;
                    FrameLayout reviewSmall = (FrameLayout)ViewBindings.findChildViewById(root, R.id.review_small);
                    if (reviewSmall != null) {
                        missingId = R.id.button_title;
                        TextView firstText = (TextView)ViewBindings.findChildViewById(root, R.id.button_title);
                        if (firstText != null) {
                            missingId = R.id.title_text;
                            TextView secondText = (TextView)ViewBindings.findChildViewById(root, R.id.title_text);
                            if (secondText != null) {
                                missingId = R.id.mode_pager;
                                ViewPager2 pager = (ViewPager2)ViewBindings.findChildViewById(root, R.id.mode_pager);
                                if (pager != null) {
                                    // Assumes the layout root is a LinearLayout; any other root
                                    // type throws ClassCastException.
                                    LinearLayout rootLayout = (LinearLayout)root;
                                    this.binding = new AudioControlsBinding(rootLayout, controlsLayout, firstImage, secondImage, reviewSmall, firstText, secondText, pager);
                                    Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                    return rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if mode_image_triple is absent, the lookups stop there, missingId still holds
        // R.id.mode_image_triple, and the message ends with that resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AudioControlsBinding audioControlsBinding = this.binding;
        Intrinsics.checkNotNull(audioControlsBinding);
        // Throws if onViewCreated never set the callback; otherwise the exact registered instance
        // is removed before the binding is cleared.
        ModeChangeListener modeChangeListener = this.pageChangeCallback;
        if (modeChangeListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pageChangeCallback");
            throw null;
        }
        ((ViewPager2)audioControlsBinding.pager).unregisterOnPageChangeCallback(modeChangeListener);
        // Nulling the binding last makes later binding reads fail fast until the next
        // onCreateView.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Recomputed on each resume so a changed preference or remote value takes effect when the
        // user returns.
        this.updateReviewVisibility();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // registerForActivityResult must run before the fragment reaches STARTED; onViewCreated
        // comes early enough, and this runs once per view creation.
        this.activityResultLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionCallback(0, this));
        ModePagerAdapter adapter = new ModePagerAdapter(this, 1);
        AudioControlsBinding audioControlsBinding = this.binding;
        Intrinsics.checkNotNull(audioControlsBinding);
        ((TextView)audioControlsBinding.captionView).setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        this.pageChangeCallback = new ModeChangeListener(0, this);
        audioControlsBinding = this.binding;
        Intrinsics.checkNotNull(audioControlsBinding);
        ViewPager2 pager = (ViewPager2)audioControlsBinding.pager;
        pager.setAdapter(adapter);
        // Keeps one neighboring page on each side created while off screen.
        pager.setOffscreenPageLimit(1);
        pager.setPageTransformer(new CallbackDispatcher(1));
        ModeChangeListener modeChangeListener = this.pageChangeCallback;
        if (modeChangeListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pageChangeCallback");
            throw null;
        }
        // Registered after the adapter is set; onDestroyView relies on this same stored instance
        // to unregister.
        pager.registerOnPageChangeCallback(modeChangeListener);
        audioControlsBinding = this.binding;
        Intrinsics.checkNotNull(audioControlsBinding);
        // Taps on the controls layout go to an ActionClickListener holding this fragment.
        ActionClickListener clickListener = new ActionClickListener(0, this);
        ((ConstraintLayout)audioControlsBinding.controlsLayout).setOnClickListener(clickListener);
    }
}
