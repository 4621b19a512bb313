package onboarding;

/** Hilt's generated injector for OnboardingActivity, written by hand; the activity component implements it. */
public interface OnboardingActivityInjector {
}
