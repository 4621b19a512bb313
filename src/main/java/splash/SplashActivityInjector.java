package splash;

/** Hilt's generated injector for SplashActivity, written by hand; the activity component implements it. */
public interface SplashActivityInjector {
}
