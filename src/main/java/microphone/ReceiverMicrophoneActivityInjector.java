package microphone;

/** Hilt's generated injector for ReceiverMicrophoneActivity, written by hand; the activity component implements it. */
public interface ReceiverMicrophoneActivityInjector {
}
