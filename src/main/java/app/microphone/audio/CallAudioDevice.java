/*
 * Runs two worker threads for OpenTok. One pulls received samples from the audio bus, processes
 * them and plays them; the other reads the microphone, processes each block and writes it to the
 * bus. Start and stop only set a thread field and interrupt. Each loop runs while that field still
 * names its own thread, so a stop or a restart ends the old loop. Both directions pass through
 * onSamples, so the recording listener is called from both threads.
 */
package app.microphone.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import app.audio.AudioPreferences;
import app.audio.device.CallAudioTap;
import app.permission.PermissionCallback;

import com.opentok.android.BaseAudioDevice;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * The paired screens' audio device (set on OpenTok's AudioDeviceManager while a paired screen's view
 * model lives). It renders the sound received from the other phone and captures the microphone for
 * the session. Each 20 ms block goes through the hearing-aid effects this phone sets (boost as output
 * gain in dB; balance as the left/right pan of what is played; denoiser and compression pass the
 * sound through, as the Petralex stand-in does with effects it cannot do), then to the call's audio
 * device listener (CallAudioTap.samplesListener, set while a recording runs: PermissionCallback kind 15, the
 * encoder's samples), and to the speaker or to the session.
 */
public final class CallAudioDevice extends BaseAudioDevice {
    public static final int SAMPLE_RATE = 44100;
    /**
     * 44100 / 50 = 882 samples: 20 ms of mono 16-bit audio, or 1764 bytes.
     */
    private static final int BLOCK = SAMPLE_RATE / 50;

    public final CallAudioTap callDevice;
    public final AudioPreferences effects;
    private volatile Thread renderThread;
    private volatile Thread captureThread;
    /**
     * Made on the first played block and released when the render loop ends or a write fails.
     */
    private AudioTrack speaker;

    public CallAudioDevice(CallAudioTap callDevice, AudioPreferences effects) {
        this.callDevice = callDevice;
        this.effects = effects;
    }

    @Override
    public boolean initRenderer() {
        return true;
    }

    @Override
    public synchronized boolean startRenderer() {
        // A second start while a thread runs does nothing and still reports success.
        if (renderThread != null) return true;
        Thread thread = new Thread(this::render, "received-audio");
        renderThread = thread;
        thread.start();
        return true;
    }

    @Override
    public synchronized boolean stopRenderer() {
        Thread thread = renderThread;
        renderThread = null;
        // The interrupt wakes a sleeping loop; a loop busy elsewhere exits on its next field
        // check.
        if (thread != null) thread.interrupt();
        return true;
    }

    @Override
    public boolean destroyRenderer() {
        return true;
    }

    @Override
    public AudioSettings getRenderSettings() {
        // One channel, so each count from the bus is one 16-bit sample.
        return new AudioSettings(SAMPLE_RATE, 1);
    }

    private void render() {
        ByteBuffer buffer = ByteBuffer.allocateDirect(BLOCK * 2);
        try {
            while (renderThread == Thread.currentThread()) {
                buffer.clear();
                int count = getAudioBus().readRenderData(buffer, BLOCK);
                // Nothing received yet: waits 10 ms instead of spinning.
                if (count <= 0) {
                    Thread.sleep(10);
                    continue;
                }
                buffer.flip();
                short[] pcm = new short[count];
                buffer.asShortBuffer().get(pcm, 0, count);
                // Received sound is boosted and passed to the recording listener before it is
                // panned and played.
                play(onSamples(pcm));
            }
        } catch (InterruptedException ignored) {
        } finally {
            releaseSpeaker();
        }
    }

    @Override
    public boolean initCapturer() {
        return true;
    }

    @Override
    public synchronized boolean startCapturer() {
        if (captureThread != null) return true;
        Thread thread = new Thread(this::capture, "captured-audio");
        captureThread = thread;
        thread.start();
        return true;
    }

    @Override
    public synchronized boolean stopCapturer() {
        Thread thread = captureThread;
        captureThread = null;
        if (thread != null) thread.interrupt();
        return true;
    }

    @Override
    public boolean destroyCapturer() {
        return true;
    }

    /** Reads 20 ms blocks from the microphone: boost, then the recording (if one listens) and the session. */
    private void capture() {
        short[] block = new short[BLOCK];
        ByteBuffer buffer = ByteBuffer.allocateDirect(BLOCK * 2).order(ByteOrder.nativeOrder());
        // At least BLOCK * 4 = 3528 bytes, or 40 ms, so the recorder holds two blocks even when
        // the reported minimum is smaller.
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), BLOCK * 4);
        AudioRecord microphone = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        try {
            microphone.startRecording();
            while (captureThread == Thread.currentThread()) {
                long start = System.nanoTime();
                int read = microphone.read(block, 0, BLOCK);
                if (read > 0) {
                    buffer.clear();
                    // A short read is trimmed first. E.g. a read of 441 samples passes 441 on, not
                    // 882 with a stale tail.
                    buffer.asShortBuffer().put(onSamples(Arrays.copyOf(block, read)));
                    getAudioBus().writeCaptureData(buffer, read);
                }
                // A microphone blocks for the block's length; one that answers at once is paced here.
                long left = 20 - (System.nanoTime() - start) / 1_000_000;
                // E.g. a read that returned after 5 ms leaves 15 ms to sleep; a read that took
                // over 20 ms sleeps not at all.
                if (left > 0) Thread.sleep(left);
            }
        } catch (InterruptedException ignored) {
        } finally {
            // Released on an interrupt and on a normal exit alike.
            microphone.release();
        }
    }

    /** One block of the call's sound: boost, then the recording (if one listens); returns it boosted. */
    public short[] onSamples(short[] pcm) {
        double gainDb = effects.outputGainBinding.getValue();
        // Decibels to a linear factor: 0 dB gives 1, 6 dB about 2, and -6 dB about 0.5.
        float gain = (float) Math.pow(10.0, gainDb / 20.0);
        short[] out = new short[pcm.length];
        for (int i = 0; i < pcm.length; i++) {
            // Clipped, not wrapped: 20000 at 6 dB would be about 39900 and becomes 32767.
            out[i] = clamp(pcm[i] * gain);
        }
        // Read once into a local, so the null check and the call see the same listener.
        PermissionCallback listener = callDevice.samplesListener;
        if (listener != null) listener.onSamplesCaptured(out);
        return out;
    }

    private void play(short[] mono) {
        double balance = Math.max(-1.0, Math.min(1.0, effects.balanceCopy.getValue()));
        float left = (float) Math.min(1.0, 1.0 - balance);
        // Only the far side is cut. Balance 0.5 gives left 0.5 and right 1; balance -1 gives left
        // 1 and right 0.
        float right = (float) Math.min(1.0, 1.0 + balance);
        // 16-bit little-endian stereo frames: left, then right.
        ByteBuffer stereo = ByteBuffer.allocate(mono.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (short sample : mono) {
            stereo.putShort(clamp(sample * left));
            stereo.putShort(clamp(sample * right));
        }
        byte[] bytes = stereo.array();
        try {
            if (speaker == null) {
                // At least four blocks of stereo bytes: 14112 for a full 882-sample block, or 80
                // ms.
                int size = Math.max(AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT), bytes.length * 4);
                speaker = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
                speaker.play();
            }
            // The byte-array write blocks until the data is queued, which paces the render loop.
            speaker.write(bytes, 0, bytes.length);
        } catch (RuntimeException e) {
            // No speaker (a host without audio output): the sound still reaches the recording.
            releaseSpeaker();
        }
    }

    private void releaseSpeaker() {
        AudioTrack track = speaker;
        speaker = null;
        if (track != null) track.release();
    }

    private static short clamp(float value) {
        // Rounded to the nearest int, then held to -32768..32767; e.g. 40000.6 becomes 32767.
        return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(value)));
    }
}
