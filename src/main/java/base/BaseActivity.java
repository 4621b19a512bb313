package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.camera.coroutines.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The activities' Hilt base (Hilt's generated Hilt_XActivity classes, merged and written by hand).
 *
 * <p>{@code BaseActivity(kind)} is the base of one activity: it registers that activity's
 * {@link ActivityInjector} so injection runs inside {@code super.onCreate}, before the activity's own
 * code; it owns the component manager and the saved-state holder and gives view models Hilt's factory.
 * Kinds: 0 MainActivity, 1 TransmitterMicrophoneActivity, 2 OnboardingActivity, 3 ReviewActivity,
 * 4 SecretCameraActivity, 5 SplashActivity.
 *
 * <p>{@code BaseActivity()} is the plain base of activities that carry that code themselves (they
 * register their own injector and override {@link #componentManager()}).
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /** ActivityInjector's kind for each BaseActivity kind. */
    private static final int[] INJECTOR_KINDS = {4, 6, 8, 9, 10, 11};

    /** -1 for the plain base. */
    public final int kind;
    public boolean injected = false;
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentManagerLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;

    public BaseActivity() {
        this.kind = -1;
    }

    public BaseActivity(int kind) {
        this.kind = kind;
        addOnContextAvailableListener(new ActivityInjector(this, INJECTOR_KINDS[kind]));
    }

    public ActivityComponentManager componentManager() {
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
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        if (kind < 0) {
            return super.getDefaultViewModelProviderFactory();
        }
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (kind >= 0 && getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
