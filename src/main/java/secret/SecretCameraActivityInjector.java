package secret;

/** Hilt's generated injector for SecretCameraActivity, written by hand; the activity component implements it. */
public interface SecretCameraActivityInjector {
}
