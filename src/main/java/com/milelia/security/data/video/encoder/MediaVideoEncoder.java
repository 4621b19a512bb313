/*
 * Adds nothing to WebRtcMediaVideoEncoder; being its subclass, it takes the video slot in
 * MediaMuxerWrapper.addEncoder.
 */
package com.milelia.security.data.video.encoder;

/** The single-phone camera's video track: CameraGLView's renderer draws its frames into it. */
public class MediaVideoEncoder extends WebRtcMediaVideoEncoder {

    public MediaVideoEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener, int width, int height) {
        super(muxer, listener, width, height);
    }
}
