/*
 * Base fragment that connects to Hilt dependency injection. It wraps the host context, builds the
 * fragment component on demand, supplies Hilt's view model factory and runs a one-time injection
 * step on first attach. The component manager is created lazily with double-checked locking. The
 * context wrapper is created by the first initContext call that finds it null. Both onAttach
 * overloads run the same setup, guarded by injected, and the Activity overload also rejects
 * attachment to a different activity than the wrapper's.
 */
package app.camera.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Set from Hilt's get-context fix flag. When true, getContext returns the wrapper even while
     * the fragment's base context is null.
     */
    public boolean contextReady;
    /**
     * volatile, so the unsynchronized first null check in componentManager sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injection step, so each instance runs it only once, whichever onAttach
     * overload comes first.
     */
    public boolean injected = false;

    public final void initContext() {
        if (this.contextWrapper == null) {
            // The wrapper is built from the current base context. Later calls skip this block
            // while it is set, so a new host context does not replace it.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // The outer check avoids the lock once the manager exists. The inner check stops two
        // threads that both passed the outer one from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ContextWrapper contextWrapper;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only while there is no base context and the fix flag is off. Otherwise the
        // wrapper is returned, created first if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models requested for this fragment go
        // through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped for this fragment instead of the plain inflater
        // context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            // The generated component is cast to CameraFragmentInjector. A component of another
            // type throws ClassCastException.
            CameraFragmentInjector injector = (CameraFragmentInjector) generatedComponent();
            CameraFragment fragment = (CameraFragment) UnsafeCasts.unsafeCast(this);
            // only a null check on the generated component is left here
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = false;
        // sameActivity is true on first attach, when there is no wrapper yet, or when the
        // wrapper's activity is the one given. Otherwise checkState throws with the message below.
        if (this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            CameraFragmentInjector injector = (CameraFragmentInjector) generatedComponent();
            CameraFragment fragment = (CameraFragment) UnsafeCasts.unsafeCast(this);
            // only a null check on the generated component is left here
            injector.getClass();
        }
    }
}
