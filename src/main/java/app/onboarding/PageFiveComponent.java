package app.onboarding;

/** Hilt's generated injector for OnboardingPageFiveFragment, written by hand; the fragment component implements it. */
public interface PageFiveComponent {
}
