/* Stand-in for the OpenTok SDK's Publisher and its Builder (see Session and PublisherKit). */
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

    public enum CameraCaptureResolution { LOW, MEDIUM, HIGH }

    public enum CameraCaptureFrameRate { FPS_30, FPS_15, FPS_7, FPS_1 }

    public static class Builder {
        private final Context context;
        private BaseVideoCapturer capturer;
        private boolean audioTrack = true;
        private boolean videoTrack = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder capturer(BaseVideoCapturer capturer) {
            this.capturer = capturer;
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
            return new Publisher(context, capturer, audioTrack, videoTrack);
        }
    }

    Publisher(Context context, BaseVideoCapturer capturer, boolean audioTrack, boolean videoTrack) {
        super(context, capturer, audioTrack, videoTrack);
    }
}
