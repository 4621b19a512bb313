package capture;

import app.format.AudioFormat;

/** Takes each block of captured samples. */
public interface AudioListener {
    void onAudioChunk(short[] samples, AudioFormat format);
}
