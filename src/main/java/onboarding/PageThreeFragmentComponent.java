package onboarding;

/** Hilt's generated injector for OnboardingPageThreeFragment, written by hand; the fragment component implements it. */
public interface PageThreeFragmentComponent {
}
