/*
 * Keeps the onboarding activity's shared header views in step with the navigation graph. A
 * NavController with this listener registered calls onDestinationChanged on each change of
 * destination, and the listener rewrites those views through the activity's binding. Steps "1" to
 * "4" each set the image, progress drawable, step label and description. The rate page and page
 * six also change the visibility of the continue button and the progress bar. Nothing is reset
 * between pages, so any view a branch does not set keeps the value the previous page left.
 */
package app.onboarding;

import android.view.View;

import com.milelia.security.R;

import com.milelia.security.databinding.ActivityOnboardingBinding;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.milelia.security.presentation.onboarding.OnboardingActivity;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * The id of the destination picks which onboarding page the shared views show. Each page sets the
 * image, the progress background, the step text and the description.
 */
public final class OnboardingNavListener implements NavController.OnDestinationChangedListener {
    /**
     * Source of the binding that every branch reads, and the Context used for getDrawable and
     * getString.
     */
    public final OnboardingActivity activity;

    public OnboardingNavListener(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }

    /**
     * navController is only null-checked and is not used otherwise. A destination id that matches no
     * branch leaves every view as it was. Each branch reads binding again before each view. A null
     * binding calls throwUninitializedPropertyAccessException with "binding" before any later view
     * changes, so binding must be set before this runs.
     */
    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, android.os.Bundle arguments) {
        // A null controller or destination fails here, with the quoted label, before binding is
        // read.
        Intrinsics.checkNotNullParameter(navController, "<unused var>");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        // Only the id is read; the arguments bundle plays no part.
        int destinationId = navDestination.getId();
        // binding is a field of the activity, so each read below sees the activity's current
        // binding at that moment.
        OnboardingActivity onboardingActivity = this.activity;
        // Step "1". It shares its image with step "5" and its description string with steps "3"
        // and "4". Step numbers do not follow the numeric order of the destination ids, and this chain of
        // branches is the only place that maps one to the other.
        if (destinationId == R.id.onboardingPageOneFragment) {
            ActivityOnboardingBinding onboardingBinding = onboardingActivity.binding;
            // Each binding read is paired with an else that throws. That gives four levels for
            // steps "1" to "4", three for the rate page and six for page six.
            if (onboardingBinding != null) {
                // setImageResource replaces the picture in the one shared imageView, so only the
                // latest step's image is shown.
                onboardingBinding.imageView.setImageResource(R.drawable.onboarding_step_one);
                ActivityOnboardingBinding onboardingBinding2 = onboardingActivity.binding;
                if (onboardingBinding2 != null) {
                    // The previous step's progress drawable is replaced outright. ContextCompat
                    // resolves the new drawable from the activity.
                    Drawable bg = ContextCompat.getDrawable(onboardingActivity, R.drawable.onboarding_progress_one);
                    onboardingBinding2.layoutProgress.setBackground(bg);
                    ActivityOnboardingBinding onboardingBinding3 = onboardingActivity.binding;
                    if (onboardingBinding3 != null) {
                        // The step label is a literal, not a string resource, so it reads the same
                        // in every locale.
                        onboardingBinding3.stepNumber.setText("1");
                        ActivityOnboardingBinding onboardingBinding4 = onboardingActivity.binding;
                        if (onboardingBinding4 != null) {
                            onboardingBinding4.description.setText(onboardingActivity.getString(R.string.passcode_new_title));
                            return;
                        } else {
                            // throw null is never reached, because
                            // throwUninitializedPropertyAccessException throws an
                            // UninitializedPropertyAccessException itself. The throw only ends the
                            // path so that the if-else has no fall-through.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Reached when binding became null after the image was set. The new image
                    // stays, while the progress, label and description keep the old page's values.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Reached when binding is null at the first read, before any view of this page
            // changes.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (destinationId == R.id.email_dialog) {
            ActivityOnboardingBinding onboardingBinding5 = onboardingActivity.binding;
            if (onboardingBinding5 != null) {
                onboardingBinding5.imageView.setImageResource(R.drawable.onboarding_step_two);
                ActivityOnboardingBinding onboardingBinding6 = onboardingActivity.binding;
                if (onboardingBinding6 != null) {
                    Drawable bg2 = ContextCompat.getDrawable(onboardingActivity, R.drawable.onboarding_progress_two);
                    onboardingBinding6.layoutProgress.setBackground(bg2);
                    ActivityOnboardingBinding onboardingBinding7 = onboardingActivity.binding;
                    if (onboardingBinding7 != null) {
                        onboardingBinding7.stepNumber.setText("2");
                        ActivityOnboardingBinding onboardingBinding8 = onboardingActivity.binding;
                        if (onboardingBinding8 != null) {
                            onboardingBinding8.description.setText(onboardingActivity.getString(R.string.onboarding_description_two));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (destinationId == R.id.write_latter2) {
            ActivityOnboardingBinding onboardingBinding9 = onboardingActivity.binding;
            if (onboardingBinding9 != null) {
                onboardingBinding9.imageView.setImageResource(R.drawable.onboarding_step_demo);
                ActivityOnboardingBinding onboardingBinding10 = onboardingActivity.binding;
                if (onboardingBinding10 != null) {
                    Drawable bg3 = ContextCompat.getDrawable(onboardingActivity, R.drawable.onboarding_progress_three);
                    onboardingBinding10.layoutProgress.setBackground(bg3);
                    ActivityOnboardingBinding onboardingBinding11 = onboardingActivity.binding;
                    if (onboardingBinding11 != null) {
                        onboardingBinding11.stepNumber.setText("3");
                        ActivityOnboardingBinding onboardingBinding12 = onboardingActivity.binding;
                        if (onboardingBinding12 != null) {
                            onboardingBinding12.description.setText(onboardingActivity.getString(R.string.passcode_new_title));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (destinationId == R.id.startPremiumTrialFragment) {
            ActivityOnboardingBinding onboardingBinding13 = onboardingActivity.binding;
            if (onboardingBinding13 != null) {
                onboardingBinding13.imageView.setImageResource(R.drawable.onboarding_step_demo);
                ActivityOnboardingBinding onboardingBinding14 = onboardingActivity.binding;
                if (onboardingBinding14 != null) {
                    Drawable bg4 = ContextCompat.getDrawable(onboardingActivity, R.drawable.onboarding_progress_four);
                    onboardingBinding14.layoutProgress.setBackground(bg4);
                    ActivityOnboardingBinding onboardingBinding15 = onboardingActivity.binding;
                    if (onboardingBinding15 != null) {
                        onboardingBinding15.stepNumber.setText("4");
                        ActivityOnboardingBinding onboardingBinding16 = onboardingActivity.binding;
                        if (onboardingBinding16 != null) {
                            onboardingBinding16.description.setText(onboardingActivity.getString(R.string.passcode_new_title));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (destinationId == R.id.onboardingPageFiveFragment) {
            ActivityOnboardingBinding onboardingBinding17 = onboardingActivity.binding;
            if (onboardingBinding17 != null) {
                onboardingBinding17.imageView.setImageResource(R.drawable.onboarding_rate);
                ActivityOnboardingBinding onboardingBinding18 = onboardingActivity.binding;
                if (onboardingBinding18 != null) {
                    FrameLayout frameLayout = onboardingBinding18.btnContinue;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "btnContinue");
                    // GONE also removes the button from the layout, so it takes no space.
                    frameLayout.setVisibility(View.GONE);
                    ActivityOnboardingBinding onboardingBinding19 = onboardingActivity.binding;
                    if (onboardingBinding19 != null) {
                        ConstraintLayout constraintLayout = onboardingBinding19.layoutProgress;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutProgress");
                        // layoutProgress stays GONE until the page-six branch runs. The branches
                        // for steps "1" to "4" never change visibility, so returning to them keeps
                        // it hidden.
                        constraintLayout.setVisibility(View.GONE);
                        return;
                    }
                    // If binding turns null after btnContinue is hidden, the button stays GONE
                    // while layoutProgress keeps its old visibility.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (destinationId == R.id.onboardingPageSixFragment) {
            ActivityOnboardingBinding onboardingBinding20 = onboardingActivity.binding;
            if (onboardingBinding20 != null) {
                onboardingBinding20.imageView.setImageResource(R.drawable.onboarding_step_one);
                ActivityOnboardingBinding onboardingBinding21 = onboardingActivity.binding;
                if (onboardingBinding21 != null) {
                    Drawable bg5 = ContextCompat.getDrawable(onboardingActivity, R.drawable.onboarding_progress_five);
                    onboardingBinding21.layoutProgress.setBackground(bg5);
                    ActivityOnboardingBinding onboardingBinding22 = onboardingActivity.binding;
                    if (onboardingBinding22 != null) {
                        onboardingBinding22.stepNumber.setText("5");
                        ActivityOnboardingBinding onboardingBinding23 = onboardingActivity.binding;
                        if (onboardingBinding23 != null) {
                            FrameLayout frameLayout2 = onboardingBinding23.btnContinue;
                            Intrinsics.checkNotNullExpressionValue(frameLayout2, "btnContinue");
                            // Undoes the GONE that the rate page branch sets on both views.
                            frameLayout2.setVisibility(View.VISIBLE);
                            ActivityOnboardingBinding onboardingBinding24 = onboardingActivity.binding;
                            if (onboardingBinding24 != null) {
                                ConstraintLayout constraintLayout2 = onboardingBinding24.layoutProgress;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "layoutProgress");
                                constraintLayout2.setVisibility(View.VISIBLE);
                                ActivityOnboardingBinding onboardingBinding25 = onboardingActivity.binding;
                                if (onboardingBinding25 != null) {
                                    // The description is set last, after both views are visible
                                    // again. It uses onboarding_description_last, which no other
                                    // step shares.
                                    onboardingBinding25.description.setText(onboardingActivity.getString(R.string.onboarding_description_last));
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            // Reached after btnContinue is already VISIBLE, so layoutProgress and
                            // the description keep their previous state.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
