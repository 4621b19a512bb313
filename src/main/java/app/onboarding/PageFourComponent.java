package app.onboarding;

/** Hilt's generated injector for OnboardingPageFourFragment, written by hand; the fragment component implements it. */
public interface PageFourComponent {
}
