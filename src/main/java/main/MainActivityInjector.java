package main;

/** Hilt's generated injector for MainActivity, written by hand; the activity component implements it. */
public interface MainActivityInjector {
}
