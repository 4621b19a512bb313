/*
 * Stand-in for the OpenTok SDK's SubscriberKit (see Session): it shows a stream's frames through
 * its renderer and plays the stream's sound, or hands it to the app's audio device when one is set
 * (AudioDeviceManager).
 */
package com.opentok.android;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.view.View;

public class SubscriberKit {

    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);

        void onError(SubscriberKit subscriber, OpentokError error);
    }

    final Stream stream;
    private BaseVideoRenderer renderer;
    Session session;
    SubscriberListener listener;
    private volatile boolean subscribeToAudio = true;
    private volatile boolean subscribeToVideo = true;
    private AudioTrack speaker;

    SubscriberKit(Stream stream, BaseVideoRenderer renderer) {
        this.stream = stream;
        this.renderer = renderer;
    }

    public Stream getStream() {
        return stream;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(BaseVideoRenderer renderer) {
        this.renderer = renderer;
    }

    public View getView() {
        return renderer != null ? renderer.getView() : null;
    }

    public void setSubscriberListener(SubscriberListener listener) {
        this.listener = listener;
    }

    public void setSubscribeToAudio(boolean subscribeToAudio) {
        this.subscribeToAudio = subscribeToAudio;
    }

    public void setSubscribeToVideo(boolean subscribeToVideo) {
        this.subscribeToVideo = subscribeToVideo;
    }

    void renderFrame(BaseVideoRenderer.Frame frame) {
        BaseVideoRenderer current = renderer;
        if (subscribeToVideo && current != null) current.onFrame(frame);
    }

    synchronized void playAudio(short[] samples, int count) {
        if (!subscribeToAudio) return;
        // An app audio device, when set, renders the received sound (see AudioDeviceManager).
        BaseAudioDevice device = AudioDeviceManager.getAudioDevice();
        if (device != null) {
            device.deliverRender(samples, count);
            return;
        }
        if (speaker == null) {
            int size = Math.max(AudioTrack.getMinBufferSize(PublisherKit.SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT), count * 8);
            speaker = new AudioTrack(AudioManager.STREAM_VOICE_CALL, PublisherKit.SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
            speaker.play();
        }
        speaker.write(samples, 0, count);
    }

    synchronized void release() {
        if (!stream.subscribers.remove(this)) return;
        if (speaker != null) speaker.release();
        speaker = null;
        BaseAudioDevice device = AudioDeviceManager.getAudioDevice();
        if (device != null && stream.subscribers.isEmpty()) device.endRendering();
        Session.post(() -> {
            if (listener != null) listener.onDisconnected(this);
        });
    }
}
