package app.camera.coroutines;

/** Hilt's generated injector for TransmitterCameraActivity, written by hand; the activity component implements it. */
public interface TransmitterCameraActivityInjector {
}
