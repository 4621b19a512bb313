/*
 * Shows the activity_media layout edge to edge and hands the root view's window insets to a
 * CallbackDispatcher. It is a Hilt entry point. Its constructor registers an ActivityInjector to
 * run when the context becomes available, and the component manager is created lazily under a
 * lock. onCreate obtains the saved-state holder when the application is a component manager, and
 * onDestroy clears it.
 */
package com.milelia.security.presentation.gallery;

import app.camera.coroutines.ActivityInjector;
import app.installation.CallbackDispatcher;


import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;
import androidx.core.view.ViewCompat;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import base.BaseActivity;
import com.milelia.security.R;

@AndroidEntryPoint
public final class MediaActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    /**
     * Stays null unless the application implements GeneratedComponentManager, which is why
     * onDestroy checks it.
     */
    public SavedStateHandleHolder savedStateHolder;

    public boolean injected = false;

    public MediaActivity() {
        this.addOnContextAvailableListener(new ActivityInjector(this, 3));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created through the activity's
        // component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs super.onCreate first, then fetches the holder; an invalid holder receives the default
     * view-model creation extras.
     */
    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
            this.savedStateHolder = holder;
            if (holder.isInvalid()) {
                this.savedStateHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, since it performs the superclass onCreate.
        this.injectOnCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        this.setContentView(R.layout.activity_media);
        final View view = this.findViewById(R.id.main);
        CallbackDispatcher insetsListener = new CallbackDispatcher(6);

        // With edge-to-edge enabled, window insets for the root view are handed to insetsListener.
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field ensures only one manager is created, even
        // if several threads ask at once.
        if (this.componentManagerInstance == null) {
            Object object = this.componentLock;
            synchronized(object) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance;
    }

    public static final int DEFAULT_VALUE = 0;
}
