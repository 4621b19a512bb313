package capture;

import android.media.AudioDeviceInfo;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import app.format.AudioFormat;
import app.source.RecordSource;

import java.util.ArrayList;

/**
 * The microphone as a record source: one AudioRecord (16-bit mono) read in 256-sample blocks on its
 * own thread, each block handed to every listener.
 */
public final class AudioCaptureState implements RecordSource {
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
        new Thread(() -> read(format), "AudioCapture").start();
        return true;
    }

    /** Until isCapturing turns false: full blocks go to the listeners, a short read waits 20 ms. */
    private void read(AudioFormat format) {
        while (isCapturing) {
            short[] samples = new short[256];
            if (audioRecord.read(samples, 0, 256) == 256) {
                synchronized (listeners) {
                    for (AudioListener listener : listeners) listener.onAudioChunk(samples, format);
                }
            } else {
                try {
                    Thread.sleep(20L);
                } catch (InterruptedException ignored) {
                }
            }
        }
        audioRecord.stop();
    }
}
