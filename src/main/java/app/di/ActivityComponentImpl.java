/*
 * Serves one activity's dependency requests. An activity-retained component creates it through the
 * nested Builder, which must be given the activity before build. From it the activity gets a
 * view-model factory whose view models draw on the singleton component, and each fragment gets its
 * own component built from this one. It keeps the singleton component, the retained component and
 * the activity, and passes them down so every lower component reaches the same singletons.
 */
package app.di;

import android.app.Activity;

import app.camera.coroutines.ReceiverCameraActivityInjector;
import app.camera.coroutines.TransmitterCameraActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import gallery.MediaActivityInjector;
import main.MainActivityInjector;
import microphone.ReceiverMicrophoneActivityInjector;
import microphone.TransmitterMicrophoneActivityInjector;
import onboarding.OnboardingActivityInjector;
import review.ReviewActivityInjector;
import secret.SecretCameraActivityInjector;
import singlecamera.SingleCameraActivityInjector;
import singlemic.SingleMicActivityInjector;
import splash.SplashActivityInjector;

/**
 * The activity component (Hilt's generated ActivityCImpl, written by hand): what each activity's
 * ActivityInjector reads, the view-model factory and the fragment components.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ReceiverCameraActivityInjector, TransmitterCameraActivityInjector, SingleCameraActivityInjector,
        MediaActivityInjector, MainActivityInjector, ReceiverMicrophoneActivityInjector,
        TransmitterMicrophoneActivityInjector, SingleMicActivityInjector, OnboardingActivityInjector,
        ReviewActivityInjector, SecretCameraActivityInjector, SplashActivityInjector {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final Activity activity;

    ActivityComponentImpl(AppComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new factory from the class names in KEYS and a fresh
        // ViewModelComponentImpl builder bound to the singleton component. Fragments call this
        // method too, so an activity's view models and its fragments' view models come from the
        // same set.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModelComponentImpl.KEYS,
                new ViewModelComponentImpl.Builder(singletonComponent));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each fragment gets a new builder tied to this activity component, so its fragment
        // component can reach both this activity's objects and the application's.
        return new FragmentComponentImpl.Builder(singletonComponent, this);
    }

    /**
     * Collects the activity for one component; whoever creates the builder fixes the singleton and
     * retained components.
     */
    public static final class Builder implements ActivityComponentBuilder {
        private final AppComponent singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private Activity activity;

        public Builder(AppComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public Builder activity(Activity activity) {
            // A null activity throws NullPointerException here, at the call, rather than later
            // during use.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Throws IllegalStateException if activity() was never called, so no component can
            // exist without its activity.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(singletonComponent, activityRetainedComponent, activity);
        }
    }
}
