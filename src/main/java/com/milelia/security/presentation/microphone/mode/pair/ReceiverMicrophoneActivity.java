/*
 * Sets up the receiver microphone screen's window and connects it to Hilt. The constructor
 * registers an injector that runs when the context becomes available. onCreate first calls
 * initSavedStateHolder, which runs super.onCreate, where that injector fires, and then prepares
 * the saved-state holder from the lazily built component manager. onCreate then inflates a layout
 * that must contain nav_host, enables edge-to-edge drawing, installs an insets listener on
 * R.id.main and keeps the screen on. onDestroy clears the holder.
 */
package com.milelia.security.presentation.microphone.mode.pair;

import android.view.WindowManager;
import com.milelia.security.R;
import androidx.viewbinding.ViewBindings;

import app.camera.coroutines.ActivityInjector;
import app.installation.CallbackDispatcher;



import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import base.BaseActivity;



@AndroidEntryPoint
public final class ReceiverMicrophoneActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Built on first use by componentManager(). It is volatile so that the double-checked locking
     * there hands other threads a fully constructed manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;

    public ReceiverMicrophoneActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 5));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from building two managers.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This must come first because it is where super.onCreate runs, so injection and the
        // saved-state holder are ready before the view is inflated.
        initSavedStateHolder(savedInstanceState);
        EdgeToEdge.enable(this);

        // Inflate view
        View view = getLayoutInflater().inflate(R.layout.activity_receiver_microphone, null, false);
        // The layout's root has to be a FrameLayout, or this cast throws ClassCastException.
        FrameLayout frameLayout = (FrameLayout) view;

        // Find FragmentContainerView with required ID
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host);
        // Fails before setContentView, naming the resource, if the layout lacks the nav_host
        // container.
        if (fragmentContainerView == null) {
            String missingId = view.getResources().getResourceName(R.id.nav_host);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Set content view
        setContentView(frameLayout);

        // Apply window insets listener
        View rootView = findViewById(R.id.main);
        // The listener goes on R.id.main, which findViewById can reach only now that the content
        // view is set.
        CallbackDispatcher listener = new CallbackDispatcher(12);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat insetsControllerCompat = new WindowInsetsControllerCompat(window, decorView);

        insetsControllerCompat.setAppearanceLightStatusBars(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's activity factory, with the default factory passed as the fallback for view
        // models it does not handle.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder stays null when the application is not a GeneratedComponentManager, and
        // clearing is skipped in that case.
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public final void initSavedStateHolder(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid, so a holder that
            // already has them is left as it is.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
}
