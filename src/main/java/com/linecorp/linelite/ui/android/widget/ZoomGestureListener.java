/*
 * Gesture handler for a ZoomImageView. It passes confirmed single taps to the view's tap listener
 * and switches between zooming in and resetting on a double tap.
 */
package com.linecorp.linelite.ui.android.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    private ZoomImageView zoomImageView;

    ZoomGestureListener(ZoomImageView zoomImageView) {
        this.zoomImageView = zoomImageView;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        if (zoomImageView.tapListener != null) {
            zoomImageView.tapListener.onSingleTap();
        }
        // Returning true marks the tap as handled, even when no tap listener is set.
        return true;
    }
    
    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // A scale within 10% of the fit scale counts as fitted and zooms in. For example, with
        // fitScale 1.0, a currentScale of 0.95 zooms in, while 2.0 resets the zoom.
        if (zoomImageView.currentScale > zoomImageView.fitScale * 0.90
                && zoomImageView.currentScale < zoomImageView.fitScale * 1.1) {
            zoomImageView.zoomIn();
        } else {
            zoomImageView.resetZoom();
        }
        return true;
    }
}
