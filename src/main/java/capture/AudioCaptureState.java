package capture;

import android.media.AudioDeviceInfo;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import app.format.AudioFormat;
import app.source.CaptureSource;
import app.tasks.DispatchRunnable;

import java.util.ArrayList;

/**
 * The microphone as a record source: one AudioRecord (16-bit mono) read in 256-sample blocks on its
 * own thread, each block handed to every listener.
 */
public final class AudioCaptureState implements CaptureSource {
    public final ArrayList<AudioListener> listeners = new ArrayList<>();
    public volatile boolean isCapturing;
    public boolean initialized;
    public AudioRecord audioRecord;

    /** The engine's name for {@link #start}. */
    public boolean open(Object device, AudioFormat format, AudioListener listener) {
        return start(device, format, listener);
    }

    /** Adds the listener and starts capturing, on the given input device when it is one; false when the microphone cannot be opened. */
    public boolean start(Object device, AudioFormat format, AudioListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) listeners.add(listener);
        }
        if (isCapturing) return true;
        if (!initialized) {
            int size = Math.max(AudioRecord.getMinBufferSize(format.sampleRate, android.media.AudioFormat.CHANNEL_IN_MONO,
                    android.media.AudioFormat.ENCODING_PCM_16BIT), 4096);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, format.sampleRate,
                    android.media.AudioFormat.CHANNEL_IN_MONO, android.media.AudioFormat.ENCODING_PCM_16BIT, size);
            initialized = audioRecord.getState() == AudioRecord.STATE_INITIALIZED;
            if (!initialized) return false;
        }
        if (device instanceof AudioDeviceInfo) audioRecord.setPreferredDevice((AudioDeviceInfo) device);
        audioRecord.startRecording();
        isCapturing = true;
        // The capture loop is DispatchRunnable kind 2; the recorder stops once it ends.
        new Thread(() -> {
            new DispatchRunnable(this, 2, format).run();
            audioRecord.stop();
        }, "AudioCapture").start();
        return true;
    }
}
