package com.milelia.security.data.video.encoder;

/**
 * The video side of a recording fed through an input surface: the renderer tells it when a frame
 * has been drawn into that surface, and the drain side waits for that.
 */
public class WebRtcMediaVideoEncoder {
    private final Object sync = new Object();
    private int framesPending;

    public static void notifyFrameAvailable(WebRtcMediaVideoEncoder encoder) {
        encoder.frameAvailableSoon();
    }

    public boolean frameAvailableSoon() {
        synchronized (sync) {
            framesPending++;
            sync.notifyAll();
            return true;
        }
    }
}
