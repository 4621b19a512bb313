/*
 * Hosts the receiver camera layout in a Hilt entry-point activity. The constructor registers an
 * injector for when a context becomes available. onCreate first sets up Hilt's saved-state holder,
 * which also runs the superclass onCreate, then inflates the layout, enables edge-to-edge drawing,
 * installs an insets listener on the main layout, asks for light status-bar icons and keeps the
 * screen on. The component manager is created lazily once and shared, and the saved-state holder
 * is cleared in onDestroy.
 */
package com.milelia.security.presentation.camera.mode.pair;



import app.camera.coroutines.ActivityInjector;

import app.installation.CallbackDispatcher;


import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.milelia.security.R;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import base.BaseActivity;


@AndroidEntryPoint
public final class ReceiverCameraActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public static final int DEFAULT_STATE = 0;
    /**
     * Lazily created by componentManager(). volatile together with lock lets the double-checked
     * creation publish a fully built manager to other threads.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ReceiverCameraActivity() {
        // Registered in the constructor, so it is already in place when the activity dispatches
        // context availability during creation.
        addOnContextAvailableListener(new ActivityInjector(this, 0));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so view models of this activity can be created by
        // Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Must come first: it runs super.onCreate, which nothing else in onCreate calls.
        initHiltState(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.receiver_camera);
        final View mainLayout = findViewById(R.id.main_layout);
        CallbackDispatcher onApplyWindowInsetsListener = new CallbackDispatcher(2);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, onApplyWindowInsetsListener);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, decorView);
        // false asks for light status-bar icons, suited to a dark background behind the
        // edge-to-edge content.
        windowInsetsController.setAppearanceLightStatusBars(false);
        // Keeps the display awake while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        // Null when initHiltState returned early, hence the check.
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unsynchronized test skips the lock once the manager exists,
        // and the second test inside the lock stops two threads from each creating one.
        if (this.activityComponentManager == null) {
            synchronized (this.lock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    public final void initHiltState(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a Hilt-generated application, holder setup is skipped and savedStateHandleHolder
        // stays null.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = savedStateHandleHolder;
        // An invalid holder is given this activity's default creation extras, so it can supply
        // saved state to view models.
        if (savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }
}
