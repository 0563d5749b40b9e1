/*
 * Handler callback on the worker thread that keeps the owner's ImageReader matched to the output
 * size sent by onSizeChanged in arg1 (width) and arg2 (height). Depending on the current reader
 * and size, it closes the reader, swaps it for a new one, or creates the first one and registers
 * its surface with b().
 */
package com.linecorp.andromeda.video.out;

import android.annotation.TargetApi;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Message;

final class ReaderSizeHandler implements Handler.Callback {

    private ImageReaderFrameOut owner;

    ReaderSizeHandler(ImageReaderFrameOut owner) {
        this.owner = owner;
    }

    @Override
    @TargetApi(19)
    public final boolean handleMessage(Message message) {
        // Returning false for other messages lets the Handler fall back to its own handleMessage.
        if (message.what != 20) {
            return false;
        }
        int width = message.arg1;
        int height = message.arg2;
        if (this.owner.imageReader != null) {
            // A zero or negative size with a reader present removes the surface and closes the
            // reader; with no reader it does nothing.
            if (width <= 0 || height <= 0) {
                this.owner.b().removeSurface(this.owner.imageReader.getSurface());
                this.owner.imageReader.close();
                this.owner.imageReader = null;
            } else {
                // The replacement is made and registered through updateSurface before the old
                // reader is closed, so b() never holds a closed surface; e.g. going from 640x480
                // to 1280x720 builds the new reader first, then closes the old one.
                this.owner.imageReader.setOnImageAvailableListener(null, null);
                ImageReader newImageReader = ImageReader.newInstance(width, height, 1, 3);
                newImageReader.setOnImageAvailableListener(this.owner.imageListener, this.owner.workerHandler);
                this.owner.b().updateSurface(newImageReader.getSurface(), width, height);
                this.owner.imageReader.close();
                this.owner.imageReader = newImageReader;
            }
        } else if (width > 0 && height > 0) {
            // First reader for a positive size, registered through addSurface rather than
            // updateSurface.
            this.owner.imageReader = ImageReader.newInstance(width, height, 1, 3);
            this.owner.imageReader.setOnImageAvailableListener(this.owner.imageListener, this.owner.workerHandler);
            this.owner.b().addSurface(this.owner.imageReader.getSurface(), width, height);
        }
        return true;
    }
}
