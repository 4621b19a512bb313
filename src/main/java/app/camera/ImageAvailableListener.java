/*
 * Takes camera images from an ImageReader and, only while the capturer is in CAPTURE, hands their
 * three planes with strides, size, rotation and facing to the capturer. Rotation combines the
 * polled display rotation with the sensor orientation, or is 0 when no camera info is set. An
 * IllegalStateException is rethrown as a CameraException with code 0.
 */
package app.camera;

import android.media.Image;
import android.media.ImageReader;

import app.error.CameraException;

import java.nio.ByteBuffer;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public final CameraCapturer capturer;

    public ImageAvailableListener(CameraCapturer cameraCapturer) {
        this.capturer = cameraCapturer;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        CameraCapturer cameraCapturer = this.capturer;
        try {
            Image image = imageReader.acquireNextImage();
            // Goes on only with an image whose first three planes, where present, all have
            // buffers.
            if (!(image == null || (image.getPlanes().length > 0 && image.getPlanes()[0].getBuffer() == null) || ((image.getPlanes().length > 1 && image.getPlanes()[1].getBuffer() == null) || (image.getPlanes().length > 2 && image.getPlanes()[2].getBuffer() == null)))) {
                ByteBuffer buffer;
                ByteBuffer buffer2;
                ByteBuffer buffer3;
                int width;
                int height;
                boolean frontFacing;
                // Outside CAPTURE the image is still closed below, so the frame is dropped and its
                // buffer freed.
                if (CameraState.CAPTURE == cameraCapturer.state) {
                    buffer = image.getPlanes()[0].getBuffer();
                    buffer2 = image.getPlanes()[1].getBuffer();
                    buffer3 = image.getPlanes()[2].getBuffer();
                    int pixelStride = image.getPlanes()[0].getPixelStride();
                    int rowStride = image.getPlanes()[0].getRowStride();
                    int pixelStride2 = image.getPlanes()[1].getPixelStride();
                    width = image.getWidth();
                    height = image.getHeight();
                    CameraInfo cameraInfo = cameraCapturer.cameraInfo;
                    int rotation = 0;
                    if (cameraInfo != null) {
                        int displayRotation;
                        DisplayRotationTracker rotationTracker = cameraCapturer.rotationTracker;
                        if (rotationTracker != null) {
                            displayRotation = rotationTracker.rotation;
                        } else {
                            // With no rotation tracker, the display counts as unrotated.
                            displayRotation = 0;
                        }
                        int sensorOrientation = cameraInfo.sensorOrientation;
                        // Combine display rotation and sensor orientation into the frame rotation
                        if (!cameraInfo.frontFacing) {
                            // For the back camera the display turns against the sensor. Display 0
                            // and sensor 90 give 90, display 90 with sensor 90 gives 0, and display
                            // 180 with sensor 90 gives 270.
                            rotation = (sensorOrientation - displayRotation + 360) % 360;
                        } else {
                            // For the front camera the angles add: display 90 with sensor 270
                            // gives 0, and display 0 with sensor 270 gives 270.
                            rotation = (displayRotation + sensorOrientation + 360) % 360;
                        }
                    }
                    cameraInfo = cameraCapturer.cameraInfo;
                    if (cameraInfo != null) {
                        frontFacing = cameraInfo.frontFacing;
                    } else {
                        frontFacing = false;
                    }
                    // Each plane's pixel and row stride is passed along, since YUV_420_888 planes
                    // can be padded or interleaved.
                    cameraCapturer.provideBufferFramePlanar(buffer, buffer2, buffer3, pixelStride, rowStride, pixelStride2, image.getPlanes()[1].getRowStride(), image.getPlanes()[2].getPixelStride(), image.getPlanes()[2].getRowStride(), width, height, rotation, frontFacing);
                }
                image.close();
            }
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if (message == null) {
                message = "Unknown error";
            }
            throw new CameraException(message, 0);
        }
    }
}
