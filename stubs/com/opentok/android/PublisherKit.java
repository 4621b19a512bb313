/*
 * Stand-in for the OpenTok SDK's PublisherKit (see Session): once published, its capturer's frames
 * go to the renderers of the stream's subscribers and, while audio is published, the microphone's
 * sound goes to the subscribers' speakers: what the app's audio device captures when one is set
 * (AudioDeviceManager), else what the publisher reads from the microphone itself. Its own renderer,
 * when given, shows the capturer's frames (the preview), with or without a session.
 */
package com.opentok.android;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.FrameLayout;

public class PublisherKit {

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }

    /** The rate of the sound sent: the app's recorder (WebRtcMediaAudioEncoder) encodes 44100 Hz mono. */
    static final int SAMPLE_RATE = 44100;

    final BaseVideoCapturer capturer;
    final boolean audioTrack;
    final boolean videoTrack;
    private final View view;
    Session session;
    Stream stream;
    PublisherListener listener;
    BaseVideoRenderer renderer;
    private volatile boolean publishAudio = true;
    private Thread audioThread;
    private BaseAudioDevice captureDevice;

    PublisherKit(Context context, BaseVideoCapturer capturer, boolean audioTrack, boolean videoTrack) {
        this.capturer = capturer;
        this.audioTrack = audioTrack;
        this.videoTrack = videoTrack;
        this.view = new FrameLayout(context);
        if (capturer != null) capturer.publisher = this;
    }

    public void setPublisherListener(PublisherListener listener) {
        this.listener = listener;
    }

    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
    }

    public boolean getPublishAudio() {
        return publishAudio;
    }

    /** The stand-in's view shows no preview, so its style changes nothing. */
    public void setStyle(String key, String value) {
    }

    public View getView() {
        return view;
    }

    public BaseVideoCapturer getCapturer() {
        return capturer;
    }

    public Stream getStream() {
        return stream;
    }

    /** Starts the capturer so that the publisher's renderer shows its frames before publishing. */
    public void startPreview() {
        if (capturer == null) return;
        capturer.init();
        if (!capturer.isCaptureStarted()) capturer.startCapture();
    }

    void start() {
        if (capturer != null && videoTrack) {
            capturer.init();
            capturer.startCapture();
        }
        if (!audioTrack) return;
        captureDevice = AudioDeviceManager.getAudioDevice();
        if (captureDevice != null) {
            captureDevice.startCapturing(this);
        } else {
            audioThread = new Thread(this::captureAudio, "publisher-audio");
            audioThread.start();
        }
    }

    void stop() {
        if (capturer != null && videoTrack) capturer.stopCapture();
        if (audioThread != null) audioThread.interrupt();
        audioThread = null;
        if (captureDevice != null) captureDevice.stopCapturing(this);
        captureDevice = null;
    }

    void deliverFrame(BaseVideoRenderer.Frame frame) {
        if (renderer != null) renderer.onFrame(frame);
        Stream current = stream;
        if (current == null) return;
        for (SubscriberKit subscriber : current.subscribers) subscriber.renderFrame(frame);
    }

    /** Hands a block of captured sound to the subscribers while audio is published. */
    void sendAudio(short[] block, int count) {
        Stream current = stream;
        if (count <= 0 || !publishAudio || current == null) return;
        for (SubscriberKit subscriber : current.subscribers) subscriber.playAudio(block, count);
    }

    /** Reads 20 ms blocks from the microphone and hands them to the subscribers. */
    private void captureAudio() {
        AudioRecord record;
        short[] block = new short[SAMPLE_RATE / 50];
        try {
            int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), block.length * 4);
            record = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            record.startRecording();
        } catch (RuntimeException e) {
            if (listener != null) Session.post(() -> listener.onError(this, new OpentokError(String.valueOf(e.getMessage()))));
            return;
        }
        try {
            while (!Thread.currentThread().isInterrupted()) {
                long start = System.nanoTime();
                sendAudio(block, record.read(block, 0, block.length));
                // A microphone blocks for the block's length; a source that does not is paced here.
                long left = 20 - (System.nanoTime() - start) / 1_000_000;
                if (left > 0) Thread.sleep(left);
            }
        } catch (InterruptedException ignored) {
        } finally {
            record.stop();
            record.release();
        }
    }
}
