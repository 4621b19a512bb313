package app.audio.device;

import app.permission.PermissionCallback;

/**
 * The call's audio device. I is the callback for each block of the call's PCM, set while a
 * recording listens (kind 15: WebRtcMediaAudioEncoder.dispatchSamplesCaptured on its target).
 * Only the member the encoder uses so far; the audio part adds the device itself.
 */
public class AppSettings {
    public volatile PermissionCallback I;
}
