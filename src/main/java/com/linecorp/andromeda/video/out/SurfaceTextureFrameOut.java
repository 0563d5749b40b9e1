/*
 * Frame output whose target is a Surface wrapping its own SurfaceTexture. The surface is
 * registered with b() at size 0x0 when constructed, resized whenever the output size changes, and
 * removed and released on release.
 */
package com.linecorp.andromeda.video.out;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.linecorp.andromeda.video.VideoPixelFormat;
import com.linecorp.andromeda.video.egl.TextureConsumer;

public final class SurfaceTextureFrameOut extends RawFrameOut {

    private final SurfaceTexture surfaceTexture;
    private final Surface surface;

    public SurfaceTextureFrameOut(VideoPixelFormat pixelFormat) {
        super(pixelFormat);
        setReadPixelsEnabled(true);
        this.surfaceTexture = new SurfaceTexture(42);
        this.surface = new Surface(this.surfaceTexture);
        // Registered at 0x0 until onSizeChanged supplies a real output size.
        b().addSurface(this.surface, 0, 0);
        b().setMeshType(TextureConsumer.MeshType.FULL);
    }

    @Override
    protected final void onRelease() {
        super.onRelease();
        // The surface is removed from b() before being released, and the surface before the
        // SurfaceTexture it wraps.
        b().removeSurface(this.surface);
        this.surface.release();
        this.surfaceTexture.release();
    }

    @Override
    protected final void onSizeChanged() {
        int outputWidth = getOutputWidth();
        int outputHeight = getOutputHeight();
        // The texture's buffer size is set before b() is told the new size, so both agree on the
        // dimensions.
        this.surfaceTexture.setDefaultBufferSize(outputWidth, outputHeight);
        b().updateSurface(this.surface, outputWidth, outputHeight);
    }
}
