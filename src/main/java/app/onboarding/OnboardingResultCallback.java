/*
 * Turns a Boolean result delivered to the onboarding activity into a navigation step on the
 * activity's NavController. The action value fixed at construction selects one of two behaviours.
 * With 0, a result either navigates or hands control back to the activity. With every other value,
 * the target comes from both the result and the current destination. Each navigation reads
 * navController from the activity again, and a null controller throws
 * UninitializedPropertyAccessException naming "navController" before any navigate call.
 */
package app.onboarding;

import com.milelia.security.R;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.milelia.security.presentation.onboarding.OnboardingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingResultCallback implements androidx.activity.result.ActivityResultCallback<Boolean> {
    /**
     * 0 selects the first case; any other value, not just 1, falls to the default case.
     */
    public final int action;
    /**
     * Owner of the navController that every branch reads, and of the
     * checkAudioPermissionAndNavigate used by action 0.
     */
    public final OnboardingActivity activity;

    public OnboardingResultCallback(OnboardingActivity onboardingActivity, int action) {
        this.action = action;
        this.activity = onboardingActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Boolean obj) {
        NavController navController;
        OnboardingActivity onboardingActivity = this.activity;
        int action = this.action;
        // obj must not be null: unboxing it throws NullPointerException before the switch.
        boolean booleanValue = obj.booleanValue();
        switch (action) {
            // When the result is true, navigate receives R.id.cameraPermissionAction. When it is
            // false, control passes to checkAudioPermissionAndNavigate and navigate is not called
            // here.
            case 0:
                if (booleanValue) {
                    NavController navController2 = onboardingActivity.navController;
                    if (navController2 != null) {
                        // No arguments and no NavOptions are passed, so the action is followed
                        // with no extra data and only its own options.
                        navController2.navigate(R.id.cameraPermissionAction, null, null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                }
                // Any navigation on a false result is left to the activity; this callback does
                // nothing after the call.
                onboardingActivity.checkAudioPermissionAndNavigate();
                return;
            default:
                // When the result is true, the id given to navigate depends on the destination from
                // getCurrentDestination(). It is tested in order: first the nav listener's step "3"
                // value, then step "2". Anything else, including a null destination, leads to the
                // step "4" value.
                if (booleanValue) {
                    NavController navController3 = onboardingActivity.navController;
                    if (navController3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    NavDestination destination = navController3.getCurrentDestination();
                    // Example: from write_latter2 (step "3") the target is applyPremiumFragment,
                    // and from email_dialog (step "2") it is applyPremiumYearlyFragment. From
                    // onboardingPageOneFragment, or with no destination, it is
                    // startPremiumTrialFragment.
                    if (destination == null || destination.getId() != R.id.write_latter2) {
                        NavController navController4 = onboardingActivity.navController;
                        if (navController4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        NavDestination destination2 = navController4.getCurrentDestination();
                        if (destination2 == null || destination2.getId() != R.id.email_dialog) {
                            navController = onboardingActivity.navController;
                            if (navController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            navController.navigate(R.id.startPremiumTrialFragment, null, null);
                        } else {
                            navController = onboardingActivity.navController;
                            if (navController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            navController.navigate(R.id.applyPremiumYearlyFragment, null, null);
                        }
                    } else {
                        navController = onboardingActivity.navController;
                        if (navController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        navController.navigate(R.id.applyPremiumFragment, null, null);
                    }
                    // Exactly one navigate call runs for a true result; each inner branch ends at
                    // this return.
                    return;
                }
                // When the result is false, navigate receives R.id.skipPermissionAction from step "2"
                // or from step "4".
                // From any other destination, including null, it receives the step "4" value.
                NavController navController5 = onboardingActivity.navController;
                if (navController5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                NavDestination destination3 = navController5.getCurrentDestination();
                // Example: from startPremiumTrialFragment the target is skipPermissionAction. From
                // write_latter2 (step "3") it is startPremiumTrialFragment, the destination of
                // step "4".
                if (destination3 == null || destination3.getId() != R.id.email_dialog) {
                    NavController navController6 = onboardingActivity.navController;
                    if (navController6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    NavDestination destination4 = navController6.getCurrentDestination();
                    if (destination4 == null || destination4.getId() != R.id.startPremiumTrialFragment) {
                        NavController navController7 = onboardingActivity.navController;
                        if (navController7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        navController7.navigate(R.id.startPremiumTrialFragment, null, null);
                        return;
                    }
                    NavController navController8 = onboardingActivity.navController;
                    if (navController8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    navController8.navigate(R.id.skipPermissionAction, null, null);
                    return;
                }
                NavController navController9 = onboardingActivity.navController;
                if (navController9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                navController9.navigate(R.id.skipPermissionAction, null, null);
                return;
        }
    }
}
