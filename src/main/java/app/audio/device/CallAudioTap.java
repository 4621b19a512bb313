/*
 * Holds one shared slot for the callback that receives the call's audio blocks; it is volatile, so
 * a new value is seen by every reading thread without locking.
 */
package app.audio.device;

import app.permission.PermissionCallback;

/**
 * The call's audio device. samplesListener is the callback for each block of the call's PCM, set while a
 * recording listens (kind 15: WebRtcMediaAudioEncoder.dispatchSamplesCaptured on its target).
 * The paired screens' CallAudioDevice hands it each block it captures or renders.
 */
public class CallAudioTap {
    public volatile PermissionCallback samplesListener;
}
