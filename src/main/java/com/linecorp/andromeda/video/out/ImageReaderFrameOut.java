/*
 * Frame output that renders into an ImageReader surface and forwards each new image through
 * sendFrame. Size changes, reader creation and replacement, image handling and final release all
 * run on one "ImageReaderTransfer" handler thread, so the imageReader field is only touched there.
 * The main-thread handler is used only to notify the frame listener after a failure.
 */
package com.linecorp.andromeda.video.out;

import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.video.VideoPixelFormat;
import com.linecorp.andromeda.video.egl.TextureConsumer;

public final class ImageReaderFrameOut extends RawFrameOut {

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    ImageReader imageReader;
    Handler workerHandler;
    /**
     * Set to false after an image-handling failure; nothing shown sets it back to true.
     */
    boolean active = true;
    final ImageReader.OnImageAvailableListener imageListener = new ImageAvailableRelay(this);
    FrameListener frameListener = null;

    public ImageReaderFrameOut() {
        super(VideoPixelFormat.RGBA);
        setReadPixelsEnabled(false);
        HandlerThread transferThread = new HandlerThread("ImageReaderTransfer");
        transferThread.setDaemon(true);
        transferThread.setPriority(10);
        transferThread.start();
        // Messages on this handler are routed to ReaderSizeHandler, and the same handler delivers
        // ImageReader callbacks.
        this.workerHandler = new Handler(transferThread.getLooper(), new ReaderSizeHandler(this));
        b().setMeshType(TextureConsumer.MeshType.UPSIDEDOWN_FULL);
    }

    @Override
    protected final void onRelease() {
        super.onRelease();
        // Posted at the front of the queue so the reader is released before any pending size
        // messages; the task then quits the looper, which drops those messages.
        this.workerHandler.postAtFrontOfQueue(new ReaderReleaseTask(this, this.workerHandler));
        // Cleared after posting so onSizeChanged sends nothing once release has started.
        this.workerHandler = null;
    }

    public final void setFrameListener(FrameListener listener) {
        this.frameListener = listener;
    }

    @Override
    protected final void onSizeChanged() {
        new StringBuilder("ImageReader Out - source size changed : ").append(getWidth()).append(", ").append(getHeight());
        AndromedaLog.log();
        // After onRelease the handler is null and size changes are ignored.
        if (this.workerHandler != null) {
            this.workerHandler.sendMessage(this.workerHandler.obtainMessage(20, getOutputWidth(), getOutputHeight()));
        }
    }

    final void releaseReader() {
        if (this.imageReader != null) {
            // The surface is removed from b() before the reader that owns it is closed.
            b().removeSurface(this.imageReader.getSurface());
            this.imageReader.setOnImageAvailableListener(null, null);
            this.imageReader.close();
            this.imageReader = null;
        }
    }
}
