/*
 * Shows one camera screen: on first creation it places a CameraFragment into the layout's fragment
 * container, draws edge to edge and keeps the display awake. The rest is Hilt plumbing:
 * componentManager builds one ActivityComponentManager on first use, realOnCreate fetches its
 * SavedStateHandleHolder during onCreate, and onDestroy clears that holder. onCreate calls
 * realOnCreate first, so super.onCreate and the holder setup finish before the layout is set.
 */
package com.milelia.security.presentation.camera.mode.single;

import app.installation.CallbackDispatcher;

import app.camera.coroutines.ActivityInjector;

import app.camera.ui.CameraFragment;


import androidx.activity.EdgeToEdge;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.milelia.security.R;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;


@AndroidEntryPoint
public final class SingleCameraActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public static final int DEFAULT_MODE = 0;

    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Registered in the constructor so the listener already exists when ComponentActivity's
     * onCreate dispatches context-available listeners.
     */
    public SingleCameraActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory through Hilt, so ViewModelProvider(this) lookups from this
        // activity go through Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        realOnCreate(bundle);

        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_single_camera);

        final View mainContainer = findViewById(R.id.main_container);
        ViewCompat.setOnApplyWindowInsetsListener(mainContainer, new CallbackDispatcher(4));

        // The flag applies only while this activity's window is shown, so the screen stays on for
        // this camera screen alone.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // After a recreation the fragment manager has restored the camera fragment already.
        if (bundle == null) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container_view, new CameraFragment(), null);
            transaction.commit();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager, because realOnCreate then
        // never assigns it.
        final SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the field is volatile, so the unlocked read sees a fully built
        // manager, and the second null check under the lock stops two threads from each creating
        // one.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    public final void realOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet, so it is filled from the activity's
            // default extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
}
