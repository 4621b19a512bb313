/*
 * Sets up a full-screen screen that hosts a RecordingFragment in R.id.fragment_container and is
 * wired for Hilt. onCreate goes through initSavedStateHandleHolder, which runs the base onCreate
 * and then fetches the saved-state holder from the lazily built component manager, all before the
 * layout is set. onDestroy clears that holder. generatedComponent and the holder lookup both go
 * through componentManager, so they share one manager instance.
 */
package com.milelia.security.presentation.microphone.mode.single;

import android.view.WindowManager;
import com.milelia.security.R;

import app.installation.CallbackDispatcher;

import app.camera.coroutines.ActivityInjector;

import app.recorder.ui.RecordingFragment;

import androidx.core.view.ViewCompat;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;


@AndroidEntryPoint
public final class SingleMicActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public static final int DEFAULT_VALUE = 0;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Declared volatile so the unlocked null check in componentManager sees a fully built manager
     * published by another thread.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public SingleMicActivity() {
        // The listener fires during the base onCreate, which runs inside
        // initSavedStateHandleHolder, so it runs before the holder lookup there.
        addOnContextAvailableListener(new ActivityInjector(this, 7));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory in Hilt's activity factory, so Hilt view models get their
        // dependencies and other view models still go through the base factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // This call also runs super.onCreate, so it must stay first; dropping it would skip the
        // base activity setup.
        initSavedStateHandleHolder(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_single_mic);
        CallbackDispatcher innerOnApplyWindowInsetsListener = new CallbackDispatcher(14);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.single_mic_main), innerOnApplyWindowInsetsListener);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // This is not guarded by bundle being null, so after a recreation a new RecordingFragment
        // replaces whatever the container restored.
        transaction.replace(R.id.fragment_container, new RecordingFragment(), null);
        transaction.commit();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        // The holder stays null when the application is not a GeneratedComponentManager, because
        // initSavedStateHandleHolder assigns it only inside that instanceof branch.
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Lazily created once, guarded by the lock
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    public final void initSavedStateHandleHolder(Bundle bundle) {
        super.onCreate(bundle);
        // Hand the creation extras to an invalid saved-state holder
        if (getApplication() instanceof GeneratedComponentManager
                && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }
}
