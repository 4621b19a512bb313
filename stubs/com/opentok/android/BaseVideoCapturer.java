/*
 * Stand-in for the OpenTok SDK's BaseVideoCapturer (see Session): a custom capturer hands its camera
 * planes to provideBufferFramePlanar, which packs them upright into an I420 frame for the publisher.
 */
package com.opentok.android;

import java.nio.ByteBuffer;

public abstract class BaseVideoCapturer {
    PublisherKit publisher;

    public abstract void init();

    public abstract int startCapture();

    public abstract int stopCapture();

    public abstract void destroy();

    public abstract boolean isCaptureStarted();

    public void provideBufferFramePlanar(ByteBuffer y, ByteBuffer u, ByteBuffer v, int yPixelStride, int yRowStride,
                                         int uPixelStride, int uRowStride, int vPixelStride, int vRowStride,
                                         int width, int height, int rotation, boolean mirrorX) {
        PublisherKit target = publisher;
        if (target == null) return;
        boolean turned = rotation % 180 != 0;
        int outWidth = turned ? height : width;
        int outHeight = turned ? width : height;
        int chromaWidth = (outWidth + 1) / 2;
        int chromaSize = chromaWidth * ((outHeight + 1) / 2);
        ByteBuffer out = ByteBuffer.allocateDirect(outWidth * outHeight + 2 * chromaSize);
        copyPlane(y, yPixelStride, yRowStride, width, height, rotation, out, 0, outWidth);
        copyPlane(u, uPixelStride, uRowStride, (width + 1) / 2, (height + 1) / 2, rotation, out, outWidth * outHeight, chromaWidth);
        copyPlane(v, vPixelStride, vRowStride, (width + 1) / 2, (height + 1) / 2, rotation, out, outWidth * outHeight + chromaSize, chromaWidth);
        target.deliverFrame(new BaseVideoRenderer.Frame(out, outWidth, outHeight, mirrorX));
    }

    /** Copies one plane, turned clockwise by rotation (0, 90, 180 or 270). */
    private static void copyPlane(ByteBuffer src, int pixelStride, int rowStride, int width, int height, int rotation,
                                  ByteBuffer dst, int offset, int dstWidth) {
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int x = col;
                int y = row;
                if (rotation == 90) {
                    x = height - 1 - row;
                    y = col;
                } else if (rotation == 180) {
                    x = width - 1 - col;
                    y = height - 1 - row;
                } else if (rotation == 270) {
                    x = row;
                    y = width - 1 - col;
                }
                dst.put(offset + y * dstWidth + x, src.get(row * rowStride + col * pixelStride));
            }
        }
    }
}
