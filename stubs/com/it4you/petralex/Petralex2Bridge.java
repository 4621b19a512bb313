// Stand-in for the Petralex hearing-aid SDK (com.it4you.petralex, native, served by no registry).
// It captures the microphone through AudioRecord, applies the output gain, balance and system
// volume of its PetralexOptions, plays through AudioTrack while processing is on, writes the
// captured sound (a 16-bit mono WAV file) to the record file it is given, and reports levels, ticks
// and the options it was given.
// Effects it cannot do (audiogram fitting, denoiser, compression, feedback cancelling) pass the
// sound through.
package com.it4you.petralex;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.concurrent.locks.LockSupport;

public final class Petralex2Bridge {
    public static final Petralex2Bridge INSTANCE = new Petralex2Bridge();

    private final Object lock = new Object();
    private PetralexOptions options = PetralexOptions.createWithDefaults();
    private int sampleRate;
    private int framesPerBuffer;
    private String path;
    private Thread worker;
    private volatile boolean streaming;
    private volatile boolean processing;
    // 0 not recording, 1 into the circular buffer, 2 into the file
    private int recordMode;
    private boolean paused;
    private FileOutputStream file;
    private long recordedFrames;
    private long fileFrames;
    private float level;
    private final ArrayList<Float> amplitudes = new ArrayList<>();
    private final ArrayList<Double> marks = new ArrayList<>();

    private Petralex2Bridge() {
    }

    public boolean nativeConfigureWith(int channels, int sampleRate, int framesPerBuffer, int inputDeviceId, int flag, String path) {
        synchronized (lock) {
            this.sampleRate = sampleRate;
            this.framesPerBuffer = framesPerBuffer;
            this.path = path;
            return sampleRate > 0 && framesPerBuffer > 0 && path != null;
        }
    }

    public boolean nativeStartStreams() {
        synchronized (lock) {
            if (streaming) return true;
            int minBuffer = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord record;
            try {
                record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, framesPerBuffer * 2));
            } catch (RuntimeException e) {
                return false;
            }
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                return false;
            }
            AudioTrack track = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
                    .setAudioFormat(new AudioFormat.Builder().setSampleRate(sampleRate)
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build())
                    .setBufferSizeInBytes(framesPerBuffer * 4 * 2)
                    .build();
            streaming = true;
            record.startRecording();
            track.play();
            worker = new Thread(() -> loop(record, track), "PetralexStandIn");
            worker.start();
            return true;
        }
    }

    private void loop(AudioRecord record, AudioTrack track) {
        short[] in = new short[framesPerBuffer];
        byte[] out = new byte[framesPerBuffer * 4];
        // A microphone delivers its frames at the sample rate: reads that come back sooner wait
        // for their time, so recorded durations follow the clock.
        long started = System.nanoTime();
        long delivered = 0;
        while (streaming) {
            int read = record.read(in, 0, in.length);
            if (read <= 0) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    break;
                }
                continue;
            }
            delivered += read;
            LockSupport.parkNanos(started + delivered * 1_000_000_000L / sampleRate - System.nanoTime());
            float peak = 0f;
            for (int i = 0; i < read; i++) {
                peak = Math.max(peak, Math.abs(in[i] / 32768f));
            }
            synchronized (lock) {
                level = peak;
                if (recordMode == 2 && !paused && file != null) {
                    byte[] bytes = new byte[read * 2];
                    for (int i = 0; i < read; i++) {
                        bytes[2 * i] = (byte) in[i];
                        bytes[2 * i + 1] = (byte) (in[i] >> 8);
                    }
                    try {
                        file.write(bytes);
                    } catch (IOException e) {
                        recordMode = 0;
                    }
                    recordedFrames += read;
                    fileFrames += read;
                    amplitudes.add(peak);
                }
                if (processing) {
                    float[] gains = options.channelGains();
                    // Interleaved 16-bit little-endian stereo: left, then right.
                    for (int i = 0; i < read; i++) {
                        short left = clip(in[i] * gains[0]);
                        short right = clip(in[i] * gains[1]);
                        out[4 * i] = (byte) left;
                        out[4 * i + 1] = (byte) (left >> 8);
                        out[4 * i + 2] = (byte) right;
                        out[4 * i + 3] = (byte) (right >> 8);
                    }
                }
            }
            if (processing) {
                track.write(out, 0, read * 4);
            }
        }
        record.stop();
        record.release();
        track.stop();
        track.release();
    }

    private static short clip(float v) {
        return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, v));
    }

    public void nativeSetPetralexOptions(PetralexOptions petralexOptions) {
        synchronized (lock) {
            options = petralexOptions;
        }
    }

    /** The options last given: what the processing runs with. */
    public PetralexOptions getOptions() {
        synchronized (lock) {
            return options;
        }
    }

    /** Switches the processing on or off; returns whether it is on. It can only be on while the streams run. */
    public boolean nativeSetPetralexOn(boolean on) {
        processing = on && streaming;
        return processing;
    }

    public boolean nativeCanChooseIODevices() {
        return false;
    }

    public void nativeRestartStreams(int inputId, int outputId) {
        if (streaming) {
            stopStreams();
            nativeStartStreams();
        }
    }

    public boolean nativeRelease() {
        nativeStopRecord();
        stopStreams();
        return true;
    }

    private void stopStreams() {
        Thread thread;
        synchronized (lock) {
            streaming = false;
            processing = false;
            thread = worker;
            worker = null;
        }
        if (thread != null) {
            try {
                thread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public boolean nativeRecordToCircularBuffer() {
        synchronized (lock) {
            if (!streaming) return false;
            closeFile();
            recordMode = 1;
            paused = false;
            recordedFrames = 0;
            amplitudes.clear();
            marks.clear();
            return true;
        }
    }

    public boolean nativeRouteRecordToFile() {
        synchronized (lock) {
            if (recordMode != 1) return false;
            try {
                file = new FileOutputStream(path);
                file.write(wavHeader(0));
            } catch (IOException e) {
                return false;
            }
            fileFrames = 0;
            recordMode = 2;
            return true;
        }
    }

    public boolean nativePauseRecord() {
        synchronized (lock) {
            if (recordMode != 2 || paused) return false;
            paused = true;
            return true;
        }
    }

    public boolean nativeResumeRecord() {
        synchronized (lock) {
            if (recordMode != 2 || !paused) return false;
            paused = false;
            return true;
        }
    }

    /** Closes the record file and returns its path, or "" when nothing was recorded to a file. */
    public String nativeSaveRecord() {
        synchronized (lock) {
            if (recordMode != 2) return "";
            closeFile();
            paused = true;
            return path;
        }
    }

    public boolean nativeStopRecord() {
        synchronized (lock) {
            if (recordMode == 0) return false;
            closeFile();
            recordMode = 0;
            paused = false;
            return true;
        }
    }

    private void closeFile() {
        if (file != null) {
            try {
                file.close();
                try (RandomAccessFile wav = new RandomAccessFile(path, "rw")) {
                    wav.write(wavHeader(fileFrames * 2));
                }
            } catch (IOException ignored) {
            }
            file = null;
        }
    }

    private byte[] wavHeader(long dataBytes) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt((int) (36 + dataBytes)).put("WAVEfmt ".getBytes());
        header.putInt(16).putShort((short) 1).putShort((short) 1).putInt(sampleRate).putInt(sampleRate * 2);
        header.putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt((int) dataBytes);
        return header.array();
    }

    public double nativeAddMark() {
        synchronized (lock) {
            double at = durationMillis();
            marks.add(at);
            return at;
        }
    }

    private double durationMillis() {
        return sampleRate > 0 ? recordedFrames * 1000.0 / sampleRate : 0.0;
    }

    public void nativeUpdateTick(Tick tick) {
        synchronized (lock) {
            tick.stick = level;
            tick.duration = durationMillis();
        }
    }

    public float[] nativeAllAmplitudes() {
        synchronized (lock) {
            return toArray(0);
        }
    }

    public float[] nativeLastAmplitudes(int count) {
        synchronized (lock) {
            return toArray(Math.max(0, amplitudes.size() - count));
        }
    }

    private float[] toArray(int from) {
        float[] result = new float[amplitudes.size() - from];
        for (int i = from; i < amplitudes.size(); i++) {
            result[i - from] = amplitudes.get(i);
        }
        return result;
    }
}
