/*
 * A texture view that carries a ViewFrameData bound to its render output and exposes scale type
 * and blur factor through it. Each setter first records the value on that frame data. It then
 * pushes the value toward rendering only when the needed pieces exist: the scale type goes to the
 * attached RenderInput, while the blur factor goes to the native video bridge, followed by a
 * redraw request on the input's render thread. The getters read back the recorded values.
 */
package com.linecorp.andromeda.video.view;

import android.content.Context;
import android.util.AttributeSet;

import app.video.source.VideoHandle;
import app.video.source.view.ViewFrameData;
import session.jni.NativeRegistry.NativeBridgeHolder;
import app.media.engine.render.RenderInput;
import app.gl.render.GLRenderThread;
import app.media.engine.render.view.RenderTextureView;

public class AndromedaTextureView extends RenderTextureView {
    /**
     * Field initializers run after the RenderTextureView constructor returns, so getOutput() is
     * called on an already constructed superclass.
     */
    public final ViewFrameData renderView = new ViewFrameData(getOutput());

    public AndromedaTextureView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public final ViewFrameData getRenderView() {
        return renderView;
    }

    public final void setScaleType(final AndromedaViewScaleType scaleType) {
        final ViewFrameData rv = renderView;
        if (rv.scaleType != scaleType) {
            rv.scaleType = scaleType;
            RenderInput renderInput = rv.renderTarget;
            if (renderInput != null) {
                renderInput.setScaleType(scaleType.scaleType);
            }
        }
    }

    public final AndromedaViewScaleType getScaleType() {
        return renderView.scaleType;
    }

    public final void setBlurFactor(final int blurFactor) {
        final ViewFrameData rv = renderView;
        // rv.blurFactor keeps the raw request while the handle keeps the clamped value. Asking for
        // 150 stores 150 here, stores 100 on the handle and passes 100 to the bridge. A later
        // request for 120 passes both checks and sends 100 again.
        if (rv.blurFactor != blurFactor) {
            rv.blurFactor = blurFactor;
            final VideoHandle blurRenderer = rv.buffer;
            if (blurRenderer.blurFactor != blurFactor) {
                // Stored factor is kept within 0..100
                if (blurFactor < 0) {
                    blurRenderer.blurFactor = 0;
                } else if (blurFactor > 100) {
                    blurRenderer.blurFactor = 100;
                } else {
                    blurRenderer.blurFactor = blurFactor;
                }
                NativeBridgeHolder.get().videoBridge.setBufferCount(blurRenderer.handle.address, blurRenderer.blurFactor);
                // A redraw is requested only when both a provider and its render thread exist.
                // Otherwise the new factor shows on the next frame drawn.
                final RenderInput surfaceProvider = rv.renderTarget;
                if (surfaceProvider != null) {
                    final GLRenderThread renderThread = surfaceProvider.consumer.getRenderer();
                    if (renderThread != null) {
                        renderThread.requestRender();
                    }
                }
            }
        }
    }

    public final int getBlurFactor() {
        return renderView.blurFactor;
    }
}
