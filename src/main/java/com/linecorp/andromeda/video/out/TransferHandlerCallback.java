/*
 * Runs on the transfer thread and applies size updates to the owner's ImageReader. A positive
 * width and height creates a reader, or replaces the current one. Any other size closes and drops
 * the current reader. Each new reader's surface goes to the texture consumer, and its images reach
 * the owner's listener on the owner's handler.
 */
package com.linecorp.andromeda.video.out;

import android.annotation.TargetApi;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.linecorp.andromeda.video.egl.TextureConsumer;

final class TransferHandlerCallback implements Handler.Callback {
    private ImageReaderOut owner;

    TransferHandlerCallback(ImageReaderOut owner) {
        this.owner = owner;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final boolean handleMessage(Message input_message) {
        switch (input_message.what) {
            case 20/*ImageReaderOut.MSG_UPDATE*/: {
                final int width = input_message.arg1;
                final int height = input_message.arg2;

                if (owner.imageReader != null) {
                    if (width > 0 && height > 0) {
                        // The old reader's listener is detached first, then the new reader is
                        // built and attached before the old one closes, so the consumer moves
                        // straight from one surface to the next. For example, 640 by 480 after 320
                        // by 240 replaces the reader without any surfaceDestroyed call.
                        owner.imageReader.setOnImageAvailableListener(null, null);
                        final ImageReader imageReaderNew = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 3);
                        imageReaderNew.setOnImageAvailableListener(owner.imageAvailableListener, owner.handler);

                        final TextureConsumer textureConsumer = owner.getTextureConsumer();
                        textureConsumer.surfaceChanged(imageReaderNew.getSurface(), width, height);

                        owner.imageReader.close();
                        owner.imageReader = imageReaderNew;
                    } else {
                        owner.getTextureConsumer().surfaceDestroyed(owner.imageReader.getSurface());
                        owner.imageReader.close();
                        owner.imageReader = null;
                    }
                } else {
                    if (width > 0 && height > 0) {
                        owner.imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 3);
                        owner.imageReader.setOnImageAvailableListener(owner.imageAvailableListener, owner.handler);

                        final TextureConsumer textureConsumer = owner.getTextureConsumer();
                        textureConsumer.surfaceCreated(owner.imageReader.getSurface(), width, height);
                    }
                }
            }

            return true;
        }

        return false;
    }
}
