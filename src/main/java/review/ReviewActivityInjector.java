package review;

/** Hilt's generated injector for ReviewActivity, written by hand; the activity component implements it. */
public interface ReviewActivityInjector {
}
