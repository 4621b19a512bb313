package app.camera.coroutines;

/** Hilt's generated injector for ReceiverCameraActivity, written by hand; the activity component implements it. */
public interface ReceiverCameraActivityInjector {
}
