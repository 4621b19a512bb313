/*
 * Runs one-time setup for an activity once its context is available, with the integer action
 * saying which activity type to expect. Actions 0 to 11 each cast the held activity to one
 * concrete type, mark it injected, and fetch its generated component. Five of them (4, 8, 9, 10
 * and 11) also fill a SharedPreferences field from the singleton component's default-preferences
 * provider, while the rest assign nothing. Any other action sets up the AppCompat delegate
 * instead. Action and activity are fixed at construction, so they must match or a cast throws
 * ClassCastException.
 */
package app.camera.coroutines;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraActivity;
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity;
import com.milelia.security.presentation.camera.mode.single.SingleCameraActivity;
import com.milelia.security.presentation.gallery.MediaActivity;
import com.milelia.security.presentation.main.MainActivity;
import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneActivity;
import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity;
import com.milelia.security.presentation.microphone.mode.single.SingleMicActivity;
import com.milelia.security.presentation.onboarding.OnboardingActivity;
import com.milelia.security.presentation.review.ReviewActivity;
import com.milelia.security.presentation.secret.SecretCameraActivity;
import com.milelia.security.presentation.splash.SplashActivity;

import dagger.hilt.internal.UnsafeCasts;

import app.di.ActivityComponentImpl;
import gallery.MediaActivityInjector;
import base.BaseActivity;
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
 * As an OnContextAvailableListener it has onContextAvailable as its only entry point, and its two
 * final fields are its whole state.
 */
public final class ActivityInjector implements OnContextAvailableListener {

    /**
     * Picks the branch in onContextAvailable: 0 to 11 each name a concrete activity type, and
     * every other value takes the AppCompat delegate path.
     */
    public final int action;

    /**
     * The activity being set up. Its runtime type must be what the chosen branch casts to, such as
     * ReceiverCameraActivity for action 0.
     */
    public final AppCompatActivity activity;

    public ActivityInjector(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Each numbered branch checks the activity's injected flag first and sets it before
        // fetching the component, so a second call for the same activity returns at once.
        switch (this.action) {
            case 0:
                ReceiverCameraActivity receiverCameraActivity = (ReceiverCameraActivity) this.activity;
                if (!receiverCameraActivity.injected) {
                    receiverCameraActivity.injected = true;
                    // The component is cast to the activity's own injector type, and a component
                    // of any other type throws ClassCastException here. Because the flag is
                    // already true, a call after such a failure skips this branch.
                    ReceiverCameraActivityInjector receiverCameraInjector = (ReceiverCameraActivityInjector) receiverCameraActivity.generatedComponent();
                    ReceiverCameraActivity castReceiverCameraActivity = (ReceiverCameraActivity) UnsafeCasts.unsafeCast(receiverCameraActivity);
                    // getClass() only dereferences the component, so a null from
                    // generatedComponent() throws NullPointerException; no field of the activity
                    // is assigned in this case.
                    receiverCameraInjector.getClass();
                    return;
                }
                return;
            case 1:
                // Cases 1, 2, 3, 5 and 7 follow case 0 step for step: guard, set the flag, fetch
                // and null-check the component, and assign nothing.
                TransmitterCameraActivity transmitterCameraActivity = (TransmitterCameraActivity) this.activity;
                if (!transmitterCameraActivity.injected) {
                    transmitterCameraActivity.injected = true;
                    TransmitterCameraActivityInjector transmitterCameraInjector = (TransmitterCameraActivityInjector) transmitterCameraActivity.generatedComponent();
                    TransmitterCameraActivity castTransmitterCameraActivity = (TransmitterCameraActivity) UnsafeCasts.unsafeCast(transmitterCameraActivity);
                    transmitterCameraInjector.getClass();
                    return;
                }
                return;
            case 2:
                SingleCameraActivity singleCameraActivity = (SingleCameraActivity) this.activity;
                if (!singleCameraActivity.injected) {
                    singleCameraActivity.injected = true;
                    SingleCameraActivityInjector singleCameraInjector = (SingleCameraActivityInjector) singleCameraActivity.generatedComponent();
                    SingleCameraActivity castSingleCameraActivity = (SingleCameraActivity) UnsafeCasts.unsafeCast(singleCameraActivity);
                    singleCameraInjector.getClass();
                    return;
                }
                return;
            case 3:
                MediaActivity mediaActivity = (MediaActivity) this.activity;
                if (!mediaActivity.injected) {
                    mediaActivity.injected = true;
                    MediaActivityInjector mediaInjector = (MediaActivityInjector) mediaActivity.generatedComponent();
                    MediaActivity castMediaActivity = (MediaActivity) UnsafeCasts.unsafeCast(mediaActivity);
                    mediaInjector.getClass();
                    return;
                }
                return;
            case 4:
                // The flag and component are reached through BaseActivity, and the field through
                // MainActivity. The injector must also be an ActivityComponentImpl, whose
                // singleton component supplies the default SharedPreferences stored in sp.
                BaseActivity mainBaseActivity = (BaseActivity) this.activity;
                if (!mainBaseActivity.injected) {
                    mainBaseActivity.injected = true;
                    MainActivityInjector mainInjector = (MainActivityInjector) mainBaseActivity.generatedComponent();
                    ((MainActivity) UnsafeCasts.unsafeCast(mainBaseActivity)).sp = (SharedPreferences) ((ActivityComponentImpl) mainInjector).singletonComponent.provideDefaultSharedPreferencesProvider.get();
                    return;
                }
                return;
            case 5:
                ReceiverMicrophoneActivity receiverMicrophoneActivity = (ReceiverMicrophoneActivity) this.activity;
                if (!receiverMicrophoneActivity.injected) {
                    receiverMicrophoneActivity.injected = true;
                    ReceiverMicrophoneActivityInjector receiverMicrophoneInjector = (ReceiverMicrophoneActivityInjector) receiverMicrophoneActivity.generatedComponent();
                    ReceiverMicrophoneActivity castReceiverMicrophoneActivity = (ReceiverMicrophoneActivity) UnsafeCasts.unsafeCast(receiverMicrophoneActivity);
                    receiverMicrophoneInjector.getClass();
                    return;
                }
                return;
            case 6:
                // The flag is read through BaseActivity but the activity is then cast to
                // TransmitterMicrophoneActivity, so it must be both types.
                BaseActivity transmitterMicBaseActivity = (BaseActivity) this.activity;
                if (!transmitterMicBaseActivity.injected) {
                    transmitterMicBaseActivity.injected = true;
                    TransmitterMicrophoneActivityInjector transmitterMicrophoneInjector = (TransmitterMicrophoneActivityInjector) transmitterMicBaseActivity.generatedComponent();
                    TransmitterMicrophoneActivity castTransmitterMicrophoneActivity = (TransmitterMicrophoneActivity) UnsafeCasts.unsafeCast(transmitterMicBaseActivity);
                    transmitterMicrophoneInjector.getClass();
                    return;
                }
                return;
            case 7:
                SingleMicActivity singleMicActivity = (SingleMicActivity) this.activity;
                if (!singleMicActivity.injected) {
                    singleMicActivity.injected = true;
                    SingleMicActivityInjector singleMicInjector = (SingleMicActivityInjector) singleMicActivity.generatedComponent();
                    SingleMicActivity castSingleMicActivity = (SingleMicActivity) UnsafeCasts.unsafeCast(singleMicActivity);
                    singleMicInjector.getClass();
                    return;
                }
                return;
            case 8:
                // Cases 8, 9 and 10 repeat case 4's pattern, each writing the shared default
                // preferences into its activity's preferences field.
                BaseActivity onboardingBaseActivity = (BaseActivity) this.activity;
                if (!onboardingBaseActivity.injected) {
                    onboardingBaseActivity.injected = true;
                    OnboardingActivityInjector onboardingInjector = (OnboardingActivityInjector) onboardingBaseActivity.generatedComponent();
                    ((OnboardingActivity) UnsafeCasts.unsafeCast(onboardingBaseActivity)).preferences = (SharedPreferences) ((ActivityComponentImpl) onboardingInjector).singletonComponent.provideDefaultSharedPreferencesProvider.get();
                    return;
                }
                return;
            case 9:
                BaseActivity reviewBaseActivity = (BaseActivity) this.activity;
                if (!reviewBaseActivity.injected) {
                    reviewBaseActivity.injected = true;
                    ReviewActivityInjector reviewInjector = (ReviewActivityInjector) reviewBaseActivity.generatedComponent();
                    ((ReviewActivity) UnsafeCasts.unsafeCast(reviewBaseActivity)).preferences = (SharedPreferences) ((ActivityComponentImpl) reviewInjector).singletonComponent.provideDefaultSharedPreferencesProvider.get();
                    return;
                }
                return;
            case 10:
                BaseActivity secretBaseActivity = (BaseActivity) this.activity;
                if (!secretBaseActivity.injected) {
                    secretBaseActivity.injected = true;
                    SecretCameraActivityInjector secretCameraInjector = (SecretCameraActivityInjector) secretBaseActivity.generatedComponent();
                    ((SecretCameraActivity) UnsafeCasts.unsafeCast(secretBaseActivity)).preferences = (SharedPreferences) ((ActivityComponentImpl) secretCameraInjector).singletonComponent.provideDefaultSharedPreferencesProvider.get();
                    return;
                }
                return;
            case 11:
                // The splash branch casts straight to SplashActivity and stores the same
                // preferences in its sharedPreferences field.
                SplashActivity splashActivity = (SplashActivity) this.activity;
                if (!splashActivity.injected) {
                    splashActivity.injected = true;
                    SplashActivityInjector splashInjector = (SplashActivityInjector) splashActivity.generatedComponent();
                    ((SplashActivity) UnsafeCasts.unsafeCast(splashActivity)).sharedPreferences = (SharedPreferences) ((ActivityComponentImpl) splashInjector).singletonComponent.provideDefaultSharedPreferencesProvider.get();
                    return;
                }
                return;
            default:
                // The default action calls the activity's delegate and hands it the state saved under
                // the "androidx:appcompat" key. It is not guarded by an
                // injected flag, so it runs on every call.
                AppCompatActivity appCompatActivity = this.activity;
                // The view factory is installed on the delegate before its onCreate runs.
                AppCompatDelegate delegate = appCompatActivity.getDelegate();
                delegate.installViewFactory();
                // consumeRestoredStateForKey returns null when nothing was saved under the key,
                // such as on a first launch, and the delegate's onCreate gets that null.
                delegate.onCreate(appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
        }
    }
}
