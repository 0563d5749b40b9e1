/*
 * Feeds a RenderTextureView's surface texture events into its output consumer, then forwards each
 * one to the listener kept in surfaceListener. When the texture becomes available it is wrapped in
 * a Surface stored on the view. Size changes and destruction hand that same Surface over, and
 * destruction releases and clears it. Each callback reads owner.output without a null check, and
 * the view installs this handler only when output exists.
 */
package app.media.engine.render.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

public class SurfaceTextureHandler implements TextureView.SurfaceTextureListener {

    public SurfaceTextureHandler(RenderTextureView textureView) {
        this.owner = textureView;
    }

    public final RenderTextureView owner;

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The Surface is stored before the consumer and the outer listener are called, so it is in
        // place when either runs.
        owner.surface = new Surface(surfaceTexture);
        owner.output.consumer.onSurfaceCreated(owner.surface, width, height);

        TextureView.SurfaceTextureListener listener = owner.surfaceListener;
        if (listener != null) {
            listener.onSurfaceTextureAvailable(surfaceTexture, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        owner.output.consumer.onSurfaceDestroyed(owner.surface);
        owner.surface.release();
        owner.surface = null;

        // The outer listener's return value, or true when there is none, tells the TextureView
        // whether to release the SurfaceTexture itself.
        TextureView.SurfaceTextureListener listener = owner.surfaceListener;
        if (listener != null) {
            return listener.onSurfaceTextureDestroyed(surfaceTexture);
        }
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        owner.output.consumer.onSurfaceSizeChanged(owner.surface, width, height);

        TextureView.SurfaceTextureListener listener = owner.surfaceListener;
        if (listener != null) {
            listener.onSurfaceTextureSizeChanged(surfaceTexture, width, height);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        TextureView.SurfaceTextureListener listener = owner.surfaceListener;
        if (listener != null) {
            listener.onSurfaceTextureUpdated(surfaceTexture);
        }
    }
}
