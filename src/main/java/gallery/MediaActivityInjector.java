package gallery;

/** Hilt's generated injector for MediaActivity, written by hand; the activity component implements it. */
public interface MediaActivityInjector {
}
