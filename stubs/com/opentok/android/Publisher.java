/* Stand-in for the OpenTok SDK's Publisher and its Builder (see Session and PublisherKit). */
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

    public enum CameraCaptureResolution { LOW, MEDIUM, HIGH }

    public enum CameraCaptureFrameRate { FPS_30, FPS_15, FPS_7, FPS_1 }

    public static class Builder {
        private final Context context;
        private BaseVideoCapturer capturer;
        private BaseVideoRenderer renderer;
        private boolean audioTrack = true;
        private boolean videoTrack = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder capturer(BaseVideoCapturer capturer) {
            this.capturer = capturer;
            return this;
        }

        public Builder renderer(BaseVideoRenderer renderer) {
            this.renderer = renderer;
            return this;
        }

        public Builder audioTrack(boolean audioTrack) {
            this.audioTrack = audioTrack;
            return this;
        }

        public Builder videoTrack(boolean videoTrack) {
            this.videoTrack = videoTrack;
            return this;
        }

        public Publisher build() {
            Publisher publisher = new Publisher(context, capturer, audioTrack, videoTrack);
            publisher.renderer = renderer;
            return publisher;
        }
    }

    /**
     * The SDK's posted error report (ActionRunnable kind 3): the error code goes to the publisher's
     * listener, when it has one.
     */
    public static void reportError(Publisher publisher, int code) {
        PublisherListener listener = publisher.listener;
        if (listener != null) listener.onError(publisher, new OpentokError("Publisher error " + code));
    }

    Publisher(Context context, BaseVideoCapturer capturer, boolean audioTrack, boolean videoTrack) {
        super(context, capturer, audioTrack, videoTrack);
    }
}
