/*
 * Frame output that attaches b() to an AVideoView and follows that view's scale type. attachView
 * swaps the current view for another and installs this object as the view's scale listener, so
 * notifyScaleChanged copies the view's new scale type into b().
 */
package com.linecorp.andromeda.video.out;

import com.linecorp.andromeda.video.VideoPixelFormat;
import com.linecorp.andromeda.video.egl.TextureConsumer;
import com.linecorp.andromeda.video.view.AVideoView;
import com.linecorp.andromeda.video.view.ScaleListener;

import java.lang.ref.WeakReference;

public final class ViewFrameOut extends android.support.v4.media.d implements ScaleListener {

    private final ScaleListener viewCallback = this;
    /**
     * Weak reference, so the view can be collected; a collected view reads as null and is treated
     * as not attached.
     */
    private WeakReference<AVideoView> viewRef;

    public ViewFrameOut() {
        super(VideoPixelFormat.RGBA);
        b().setMeshType(TextureConsumer.MeshType.ADJUSTED);
    }

    public final void setMirrorType(TextureConsumer.MirrorType mirrorType) {
        b().setMirrorType(mirrorType);
    }

    public final boolean attachView(AVideoView videoView) {
        AVideoView view;
        if (this.viewRef != null) {
            view = this.viewRef.get();
        } else {
            view = null;
        }
        // Attaching the view that is already attached does nothing and reports success.
        if (view == videoView) {
            return true;
        }
        if (view != null) {
            view.setScaleListener((ScaleListener) null);
            view.detachConsumer(b());
        }
        // From here on the old view is detached, so passing null detaches and returns true.
        this.viewRef = null;
        if (videoView == null) {
            return true;
        }
        // If the new view refuses b(), the method returns false with no view attached, the
        // previous one already detached.
        if (videoView.attachConsumer(b())) {
            this.viewRef = new WeakReference<>(videoView);
            b().setScaleType(videoView.getScaleType().scaleType);
            videoView.setScaleListener(this.viewCallback);
            return true;
        }
        return false;
    }

    /**
     * Called by the attached view; does nothing when no view is attached or it has been collected.
     */
    @Override
    public final void notifyScaleChanged() {
        if (this.viewRef != null) {
            AVideoView view = this.viewRef.get();
            if (view != null) {
                b().setScaleType(view.getScaleType().scaleType);
            }
        }
    }
}
