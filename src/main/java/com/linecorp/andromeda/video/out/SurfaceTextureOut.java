/*
 * Renders frames into an offscreen SurfaceTexture whose Surface stays attached to the texture
 * consumer for the object's whole life, with pixel read-back enabled. A size change resizes both
 * the texture buffer and the consumer's surface, and destroy detaches the surface before releasing
 * it.
 */
package com.linecorp.andromeda.video.out;

import android.graphics.SurfaceTexture;
import android.support.annotation.NonNull;
import android.view.Surface;

import com.linecorp.andromeda.video.VideoPixelFormat;
import com.linecorp.andromeda.video.egl.TextureConsumer;

@SuppressWarnings("unused")
public final class SurfaceTextureOut extends RawFrameOut {
    private final SurfaceTexture surfaceTexture;
    private final Surface surface;

    //////////////////////////////////////// Public Methods ////////////////////////////////////////
    // Setting //
    public SurfaceTextureOut(@NonNull final VideoPixelFormat format) {
        super(format);

        surfaceTexture = new SurfaceTexture(42);
        surface = new Surface(surfaceTexture);

        // The surface is registered at 0 by 0 until onSizeChanged supplies the out size.
        getTextureConsumer().surfaceCreated(surface, 0, 0);
        getTextureConsumer().setMeshType(TextureConsumer.MeshType.FULL);
        setReadPixelsEnabled(true);
    }

    // Override/Implements RawFrameOut //
    @Override
    protected final void onDestroy() {
        super.onDestroy();

        // Detaching from the consumer first stops it from using the surface before the surface is
        // released.
        getTextureConsumer().surfaceDestroyed(surface);
        surface.release();
        surfaceTexture.release();
    }

    @Override
    protected final void onSizeChanged() {
        surfaceTexture.setDefaultBufferSize(getOutWidth(), getOutHeight());
        getTextureConsumer().surfaceChanged(surface, getOutWidth(), getOutHeight());
    }
}
