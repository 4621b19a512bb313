package microphone;

/** Hilt's generated injector for TransmitterMicrophoneActivity, written by hand; the activity component implements it. */
public interface TransmitterMicrophoneActivityInjector {
}
