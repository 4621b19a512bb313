/*
 * Holds the single-phone camera's recording resources. The storage folder is fixed from the
 * application context when the provider is built, audioSettings stays one instance for the
 * provider's whole life, and the muxer field is read and cleared by stopRecording, which stop also
 * goes through.
 */
package app.recording;

import android.content.Context;

import app.recorder.jobs.MediaFolders;

import capture.AudioCaptureState;

import com.milelia.security.data.video.encoder.MediaMuxerWrapper;

import java.io.File;
import java.io.IOException;

/**
 * The single-phone camera's recording side: where videos go (the app's videos folder, which the
 * gallery's videos tab lists), the microphone the video's sound comes from, and the muxer of the
 * recording in progress (set by the record button, null when none runs).
 */
public final class CameraProvider {
    /** The folder the recordings are written to. */
    public final Storage storage;
    /** The video's sound source, handed to each MediaAudioEncoder. */
    public final AudioCaptureState audioSettings = new AudioCaptureState();
    /** The recording in progress, or the last one. */
    public MediaMuxerWrapper muxer;

    public CameraProvider(Context context) {
        // The folder is resolved once here, so a different folder needs a new provider.
        this.storage = new Storage(MediaFolders.videos(context.getApplicationContext()));
    }

    /** Stops the recording in progress; its encoders report onStopped once the file is written. */
    public void stopRecording() {
        // The field is cleared before the muxer is stopped, so a second call, or one made while
        // the first is still stopping, finds null and does nothing.
        MediaMuxerWrapper current = muxer;
        muxer = null;
        if (current != null) current.stopRecording();
    }

    /** Stops the camera source: a recording in progress ends and its file is kept. */
    public void stop() {
        stopRecording();
    }

    /** The recordings' folder, made when asked for. */
    public static final class Storage {
        private final File directory;

        public Storage(File directory) {
            this.directory = directory;
        }

        public String getRecordingDirectory() throws IOException {
            // isDirectory is checked first because mkdirs returns false for a folder that already
            // exists; the exception comes only when the folder is missing and cannot be made, for
            // example when a plain file already holds that name.
            if (!directory.isDirectory() && !directory.mkdirs()) {
                throw new IOException("Cannot create " + directory);
            }
            return directory.getAbsolutePath();
        }
    }
}
