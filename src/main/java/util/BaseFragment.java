/*
 * Creates one FragmentComponentManager per fragment, lazily with double-checked locking, and
 * routes getContext and the layout inflater through context wrappers bound to this fragment.
 * Injection runs once, from whichever onAttach overload the framework calls first, after the
 * context wrapper exists. getDefaultViewModelProviderFactory wraps the platform factory in Hilt's,
 * so view models can be injected.
 */
package util;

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

/**
 * The fragments' Hilt base (Hilt's generated Hilt_XFragment, written by hand): it owns the
 * fragment's component manager, wraps its context so lookups reach the component, builds the
 * fragment component once on attach and gives view models Hilt's factory. A fragment with @Inject
 * fields reads them from {@link #generatedComponent()} in {@link #inject()}.
 *
 * <p>It also keeps the pairing code being typed on the receiver's prepare screen across view
 * recreation ({@link #enteredCode}).
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    /** The 8-character room code typed so far on the prepare-receiver screen. */
    public static String enteredCode = "";

    /**
     * volatile so the double-checked creation in componentManager() hands other threads a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Made on the first attach from the base context and reused afterwards, including after
     * detach.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read once when the wrapper is made; when true, getContext keeps returning the wrapper after
     * detach instead of null.
     */
    private boolean getContextFixDisabled;
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Detached fragment: super.getContext() is null, so null is returned unless the fix is
        // disabled, in which case the wrapper from the earlier attach is returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a wrapper bound to this fragment, so views inflated through it
        // get a context tied to the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity fails, because the wrapper still holds the first
        // activity's context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    private void injectOnce() {
        if (!injected) {
            // For one attach the framework can call both onAttach overloads; the flag, set before
            // inject(), makes only the first call inject.
            injected = true;
            inject();
        }
    }

    /** Builds the fragment component; a subclass with @Inject fields assigns them here. */
    protected void inject() {
        generatedComponent();
    }
}
