/*
 * Passes each audio chunk to whatever listener the shared AudioHolder holds at that moment, and
 * drops the chunk when none is set.
 */
package recorder;

import app.holder.AudioHolder;

import capture.AudioListener;

import app.format.AudioFormat;

import kotlin.jvm.internal.Intrinsics;

public final class AudioForwarder implements AudioListener {
    public final AudioHolder holder;

    public AudioForwarder(AudioHolder audioHolder) {
        this.holder = audioHolder;
    }

    @Override
    public final void onAudioChunk(short[] samples, AudioFormat audioFormat) {
        Intrinsics.checkNotNullParameter(audioFormat, "format");
        // Read again for every chunk, so the holder's listener can be set or cleared between
        // chunks.
        AudioListener audioListener = (AudioListener) this.holder.listener;
        if (audioListener != null) {
            audioListener.onAudioChunk(samples, audioFormat);
        }
    }
}
