/*
 * Stand-in for the OpenTok SDK's BaseAudioDevice (see AudioDeviceManager). Renderer side: the sound
 * the subscribers receive (16-bit mono PCM at PublisherKit.SAMPLE_RATE) is queued on the device's
 * AudioBus, and the device's renderer reads it with readRenderData. The stand-in inits and starts
 * the renderer when the first received sound arrives, and stops it when the device is replaced or
 * the last subscriber leaves. Capture side: a publisher that starts while the device is set inits
 * and starts its capturer, and sends what the capturer writes with writeCaptureData; the capturer
 * is stopped when the last such publisher stops.
 */
package com.opentok.android;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseAudioDevice {

    public static class AudioSettings {
        private final int sampleRate;
        private final int numChannels;

        public AudioSettings(int sampleRate, int numChannels) {
            this.sampleRate = sampleRate;
            this.numChannels = numChannels;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public int getNumChannels() {
            return numChannels;
        }
    }

    public class AudioBus {
        /** About 2 s of sound at most; older blocks are dropped when the renderer falls behind. */
        private static final int MAX_BLOCKS = 100;
        private final ArrayDeque<short[]> blocks = new ArrayDeque<>();
        private short[] head;
        private int headPos;

        synchronized void queue(short[] samples, int count) {
            short[] copy = new short[count];
            System.arraycopy(samples, 0, copy, 0, count);
            blocks.addLast(copy);
            while (blocks.size() > MAX_BLOCKS) blocks.removeFirst();
        }

        /**
         * Copies up to numberOfSamples received samples (16-bit, native order) into data, from its
         * position; returns how many it copied (0 when nothing has arrived).
         */
        public synchronized int readRenderData(ByteBuffer data, int numberOfSamples) {
            data.order(ByteOrder.nativeOrder());
            int copied = 0;
            while (copied < numberOfSamples) {
                if (head == null || headPos >= head.length) {
                    head = blocks.pollFirst();
                    headPos = 0;
                    if (head == null) break;
                }
                data.putShort(head[headPos++]);
                copied++;
            }
            return copied;
        }

        /** Sends numberOfSamples captured samples (16-bit, native order, from data's position) to the capturing publishers. */
        public void writeCaptureData(ByteBuffer data, int numberOfSamples) {
            short[] samples = new short[numberOfSamples];
            data.order(ByteOrder.nativeOrder()).asShortBuffer().get(samples);
            for (PublisherKit publisher : capturing) publisher.sendAudio(samples, numberOfSamples);
        }
    }

    private final AudioBus audioBus = new AudioBus();
    private final List<PublisherKit> capturing = new CopyOnWriteArrayList<>();
    private boolean rendering;

    public AudioBus getAudioBus() {
        return audioBus;
    }

    public abstract boolean initRenderer();

    public abstract boolean startRenderer();

    public abstract boolean stopRenderer();

    public abstract boolean destroyRenderer();

    public abstract AudioSettings getRenderSettings();

    public abstract boolean initCapturer();

    public abstract boolean startCapturer();

    public abstract boolean stopCapturer();

    public abstract boolean destroyCapturer();

    synchronized void startCapturing(PublisherKit publisher) {
        capturing.add(publisher);
        if (capturing.size() > 1) return;
        initCapturer();
        startCapturer();
    }

    synchronized void stopCapturing(PublisherKit publisher) {
        if (!capturing.remove(publisher) || !capturing.isEmpty()) return;
        stopCapturer();
        destroyCapturer();
    }

    synchronized void deliverRender(short[] samples, int count) {
        if (!rendering) {
            rendering = true;
            initRenderer();
            startRenderer();
        }
        audioBus.queue(samples, count);
    }

    synchronized void endRendering() {
        if (!rendering) return;
        rendering = false;
        stopRenderer();
        destroyRenderer();
    }
}
