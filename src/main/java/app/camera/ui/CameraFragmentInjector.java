package app.camera.ui;

/** Hilt's generated injector for CameraFragment, written by hand; the fragment component implements it. */
public interface CameraFragmentInjector {
}
