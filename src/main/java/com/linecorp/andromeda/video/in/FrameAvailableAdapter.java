/*
 * Forwards SurfaceTexture frame-available callbacks to a VideoIn, calling onFrameReady only for
 * TEXTURE sources, since byte-buffer sources signal frames from processFrame.
 */
package com.linecorp.andromeda.video.in;

import android.graphics.SurfaceTexture;

import com.linecorp.andromeda.video.egl.TextureProducer;

final class FrameAvailableAdapter implements SurfaceTexture.OnFrameAvailableListener {
    private VideoIn videoIn;

    FrameAvailableAdapter(VideoIn videoIn) {
        this.videoIn = videoIn;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture st) {
        if (videoIn.sourceType == TextureProducer.SourceType.TEXTURE) {
            videoIn.onFrameReady();
        }
    }
}
