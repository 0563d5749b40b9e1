/*
 * TextureView that hands its drawing surface to at most one SurfaceListener. It listens to its own
 * surface texture events, wraps the texture in a Surface, and relays creation, resizing and
 * destruction to the attached listener. A listener attached after the surface exists gets
 * onSurfaceCreated at once with the stored size, and detaching while the surface exists sends
 * onSurfaceDestroyed. It also holds a scale type, CenterCrop by default, and tells its
 * ViewListener when that changes.
 */
package com.linecorp.andromeda.video.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.linecorp.andromeda.video.egl.SurfaceListener;

public class ATextureView extends TextureView implements TextureView.SurfaceTextureListener, AVideoView {

    private AVideoView$ScaleType scaleType = AVideoView$ScaleType.CenterCrop;
    private ViewListener listener;
    private SurfaceListener consumer = null;
    private Surface surface = null;
    private int surfaceWidth = 0;
    private int surfaceHeight = 0;

    public ATextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        surfaceWidth = width;
        surfaceHeight = height;
        // Copied to a local so the null check and the call see the same listener.
        SurfaceListener consumer = this.consumer;
        if (consumer != null) {
            consumer.onSurfaceCreated(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        SurfaceListener consumer = this.consumer;
        if (consumer != null) {
            consumer.onSurfaceChanged(surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        SurfaceListener consumer = this.consumer;
        if (consumer != null) {
            consumer.onSurfaceDestroyed(surface);
        }
        // Released only after the listener has been told, so it can stop drawing first; returning
        // true lets TextureView release the SurfaceTexture.
        surface.release();
        surface = null;
        surfaceWidth = 0;
        surfaceHeight = 0;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final boolean attachSurfaceListener(SurfaceListener surfaceListener) {
        if (surfaceListener == null) {
            return false;
        }
        SurfaceListener current = consumer;
        if (current == null) {
            consumer = surfaceListener;
            Surface surface = this.surface;
            if (surface != null) {
                surfaceListener.onSurfaceCreated(surface, surfaceWidth, surfaceHeight);
            }
            return true;
        } else if (current == surfaceListener) {
            return true;
        }
        return false;
    }

    @Override
    public final void detachSurfaceListener(SurfaceListener surfaceListener) {
        if (surfaceListener == null) {
            return;
        }
        // Only the attached listener can detach; any other is ignored.
        if (consumer == surfaceListener) {
            Surface surface = this.surface;
            if (surface != null) {
                surfaceListener.onSurfaceDestroyed(surface);
            }
            consumer = null;
        }
    }

    public final void setScaleType(AVideoView$ScaleType scaleType) {
        // Null falls back to CenterCrop, so getScaleType never returns null.
        this.scaleType = (scaleType != null) ? scaleType : AVideoView$ScaleType.CenterCrop;
        ViewListener listener = this.listener;
        if (listener != null) {
            listener.onScaleTypeChanged();
        }
    }

    @Override
    public final AVideoView$ScaleType getScaleType() {
        return scaleType;
    }

    @Override
    public final void setListener(ViewListener listener) {
        this.listener = listener;
    }
}
