/*
 * Delivers RGBA frames through an ImageReader that lives on a dedicated transfer thread. Size
 * changes and destruction only post MSG_UPDATE messages to that thread, where
 * TransferHandlerCallback creates, replaces or closes the reader. ImageAvailableListener then
 * reads each image on the same thread and passes the pixels to sendFrameData. The package-private
 * fields are state shared with those helper classes.
 */
package com.linecorp.andromeda.video.out;

import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.RequiresApi;

import com.linecorp.andromeda.video.VideoPixelFormat;
import com.linecorp.andromeda.video.egl.TextureConsumer;

@SuppressWarnings("unused")
public final class ImageReaderOut extends RawFrameOut {
    /**
     * Must match the literal 20 that TransferHandlerCallback switches on.
     */
    private static final int MSG_UPDATE = 20;
    
    //////////////////////////////////////// Public Methods ////////////////////////////////////////
    // Setting //
    @RequiresApi(19)
    public ImageReaderOut() {
        super(VideoPixelFormat.RGBA);
        
        {
            final HandlerThread thread = new HandlerThread("ImageReaderTransfer");
            thread.setDaemon(true);
            thread.setPriority(Thread.MAX_PRIORITY);
            thread.start();
            // The reader listener is registered with this same handler, so reader changes and
            // image reads run one at a time on this looper.
            handler = new Handler(thread.getLooper(), new TransferHandlerCallback(ImageReaderOut.this));
        }
        
        getTextureConsumer().setMeshType(TextureConsumer.MeshType.UPSIDEDOWN_FULL);
        setReadPixelsEnabled(false);
    }

    public final void setListener(final FrameListener listener) {
        this.listener = listener;
    }

    // Override/Implements RawFrameOut //
    @Override
    protected final void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            // A 0 size closes the reader on the transfer thread after any queued resize, and
            // quitSafely then ends that thread once its queue is drained.
            handler.sendMessage(handler.obtainMessage(MSG_UPDATE, 0, 0));
            handler.getLooper().quitSafely();
            handler = null;
        }
    }

    @Override
    @RequiresApi(19)
    protected final void onSizeChanged() {
        new StringBuilder("ImageReader Out - source size changed : ").append(getWidth()).append(", ").append(getHeight());

        if (handler != null) {
            // The reader takes the out size, not the source size, and a zero dimension closes it.
            handler.sendMessage(handler.obtainMessage(MSG_UPDATE, getOutWidth(), getOutHeight()));
        }
    }

    //////////////////////////////////////////// Private ////////////////////////////////////////////
    // Fields //
    ImageReader imageReader;

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    boolean active = true;

    Handler handler;

    FrameListener listener = null;

    final ImageReader.OnImageAvailableListener imageAvailableListener = new ImageAvailableListener(this);
}
