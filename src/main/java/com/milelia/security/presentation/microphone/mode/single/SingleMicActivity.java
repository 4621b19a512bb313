package com.milelia.security.presentation.microphone.mode.single;

import app.installation.CallbackDispatcher;

import app.camera.coroutines.ActivityInjector;

import app.recorder.ui.RecordingFragment;

import O.M_2;
import O.Z_2;

import android.os.Bundle;

import androidx.activity.q_2;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import e.h_2;

import java.util.WeakHashMap;

/**
 * Hilt entry point. The component manager and the saved-state holder below belong to this activity
 * instance.
 */
@AndroidEntryPoint
public final class SingleMicActivity extends h_2 implements GeneratedComponentManagerHolder {
    public static final int DEFAULT_VALUE = 0;
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The injector is handed over in the constructor, so it is in place before onCreate runs.
     */
    public SingleMicActivity() {
        o(new ActivityInjector(this, 7));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // This call runs super.onCreate itself. It must stay first, and super.onCreate must not be
        // called a second time here.
        initSavedStateHandleHolder(bundle);
        q_2.a(this);
        setContentView(2131558437);
        CallbackDispatcher innerOnApplyWindowInsetsListener = new CallbackDispatcher(14);
        WeakHashMap viewMap = Z_2.a;
        M_2.u(findViewById(2131362472), innerOnApplyWindowInsetsListener);
        // Keep the screen on
        getWindow().addFlags(128);
        FragmentManager supportFragmentManager = s();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
        transaction.i(2131361963, new RecordingFragment(), (String) null);
        transaction.d(false);
    }

    @Override
    public final void onDestroy() {
        // The holder is only assigned when the application is a GeneratedComponentManager, so it
        // can still be null here.
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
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
                    // Double-checked locking. The volatile field lets other threads see the fully
                    // built manager without taking the lock.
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
