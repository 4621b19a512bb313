package singlemic;

/** Hilt's generated injector for SingleMicActivity, written by hand; the activity component implements it. */
public interface SingleMicActivityInjector {
}
