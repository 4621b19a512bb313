package app.recorder.ui;

/** Hilt's generated injector for RecordingFragment, written by hand; the fragment component implements it. */
public interface RecordingFragmentComponent {
}
