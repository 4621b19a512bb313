/*
 * Serves one fragment's dependency requests. The activity component creates it through the nested
 * Builder, which needs the fragment before build. The result keeps the singleton component, its
 * activity's component and the fragment. It builds no view-model factory of its own: it returns
 * whatever its activity's component builds, so a fragment and its activity draw on the same set of
 * view-model classes.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.camera.ui.CameraFragmentInjector;
import app.onboarding.PageFiveComponent;
import app.onboarding.PageFourComponent;
import app.recorder.ui.RecordingFragmentComponent;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import onboarding.PageThreeFragmentComponent;
import passcode.EnterPasscodeComponent;
import passcode.PasscodeComponent;

/**
 * The fragment component (Hilt's generated FragmentCImpl, written by hand): what each Hilt
 * fragment's injection reads, and the view-model factory of fragment-scoped view models.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, app.modeselect.ModeSelectionFragmentInjector,
        gallery.GalleryFragmentInjector, permission.CameraModeFragmentComponent, PageFiveComponent, PageFourComponent,
        PageThreeFragmentComponent, EnterPasscodeComponent, PasscodeComponent, RecordingFragmentComponent,
        CameraFragmentInjector {
    public final AppComponent singletonComponent;
    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    FragmentComponentImpl(AppComponent singletonComponent, ActivityComponentImpl activityComponent, Fragment fragment) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates, so a fragment's view models come from the same KEYS and
        // ViewModelComponentImpl builder as its activity's; a new factory is still built on each
        // call.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Only the fragment comes from the caller; ActivityComponentImpl.fragmentComponentBuilder
     * supplies the singleton and activity components.
     */
    public static final class Builder implements FragmentComponentBuilder {
        private final AppComponent singletonComponent;
        private final ActivityComponentImpl activityComponent;
        private Fragment fragment;

        public Builder(AppComponent singletonComponent, ActivityComponentImpl activityComponent) {
            this.singletonComponent = singletonComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public Builder fragment(Fragment fragment) {
            // A null fragment throws NullPointerException immediately.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            // Throws IllegalStateException when fragment() was never called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(singletonComponent, activityComponent, fragment);
        }
    }
}
