/*
 * Receives image-available callbacks from the owner's ImageReader on the owner's worker handler,
 * takes the newest image and hands its first plane's buffer and sizes to the owner's sendFrame. On
 * any failure other than IllegalStateException it marks the owner inactive, notifies the listener
 * on the main thread and releases the reader.
 */
package com.linecorp.andromeda.video.out;

import android.media.Image;
import android.media.ImageReader;

final class ImageAvailableRelay implements ImageReader.OnImageAvailableListener {

    private ImageReaderFrameOut owner;

    ImageAvailableRelay(ImageReaderFrameOut owner) {
        this.owner = owner;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        // Callbacks from a reader that ReaderSizeHandler has already replaced or closed fail this
        // identity check and are ignored.
        if (this.owner.imageReader == imageReader) {
            if (this.owner.active && imageReader != null) {
                Image image = null;
                try {
                    image = imageReader.acquireLatestImage();
                    if (image != null) {
                        Image.Plane plane = image.getPlanes()[0];
                        if (plane != null) {
                            // The stride is converted from bytes to pixels, while dataSize stays
                            // in bytes; e.g. a 5184-byte row stride with a 4-byte pixel stride
                            // gives 1296 pixels, and 720 rows give 3732480 bytes.
                            int rowStride = plane.getRowStride() / plane.getPixelStride();
                            int height = image.getHeight();
                            int dataSize = plane.getRowStride() * height;
                            this.owner.sendFrame(plane.getBuffer(), dataSize, image.getWidth(), image.getHeight(), rowStride, height);
                        }
                    }
                } catch (IllegalStateException e) {
                    // frame dropped
                } catch (Throwable th) {
                    // any other failure stops the output and notifies the listener
                    this.owner.active = false;
                    // Clearing active first makes every later callback return early; the listener
                    // then runs on the main looper.
                    this.owner.mainHandler.post(new FrameCallbackNotifier(this.owner));
                    this.owner.releaseReader();
                } finally {
                    // The image is closed on every path so the reader, created with room for three
                    // images, does not run out of free images.
                    if (image != null) {
                        image.close();
                    }
                }
            }
        }
    }
}
