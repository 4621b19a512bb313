package singlecamera;

/** Hilt's generated injector for SingleCameraActivity, written by hand; the activity component implements it. */
public interface SingleCameraActivityInjector {
}
