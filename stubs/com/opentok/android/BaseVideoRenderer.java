/* Stand-in for the OpenTok SDK's BaseVideoRenderer (see Session): it receives a stream's I420 frames. */
package com.opentok.android;

import android.view.View;

import java.nio.ByteBuffer;

public abstract class BaseVideoRenderer {

    /** One tightly packed I420 picture: the Y plane, then U, then V. */
    public static class Frame {
        private final ByteBuffer buffer;
        private final int width;
        private final int height;
        private final boolean mirroredX;

        Frame(ByteBuffer buffer, int width, int height, boolean mirroredX) {
            this.buffer = buffer;
            this.width = width;
            this.height = height;
            this.mirroredX = mirroredX;
        }

        public ByteBuffer getBuffer() {
            return buffer;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public boolean isMirroredX() {
            return mirroredX;
        }
    }

    public abstract void onFrame(Frame frame);

    public abstract View getView();
}
