/*
 * Handles taps on a zoomable image view. A confirmed single tap notifies both tap listeners. A
 * double tap either recenters the image or zooms in by 1.5x around the view center, then reports
 * to the tap listener.
 */
package app.main.menu;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.linecorp.linelite.ui.android.widget.ZoomImageView;

public class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomImageView view;

    public ZoomGestureListener(ZoomImageView view) {
        super();
        this.view = view;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Both listeners are optional, and each one that is set is called.
        if (view.singleTapUpListener != null) {
            view.singleTapUpListener.onSingleTapUp();
        }
        if (view.tapUpListener != null) {
            view.tapUpListener.onSingleTapUp();
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        boolean isDoubleTap = false;
        // Outside ±10% of the fit scale the image is recentered; for example, with fitScale 1.0 a
        // scale of 1.5 recenters, while 1.05 zooms in.
        if (view.currentScaleX <= ((double) view.fitScale) * 0.9d ||
                view.currentScaleX >= ((double) view.fitScale) * 1.1d) {
            view.showCentered();
        } else {
            // near the fit scale: zoom in around the view center unless already beyond the maximum
            if (view.currentScaleX <= 10.0f) {
                int w = view.getViewWidth();
                int h = view.getViewHeight();

                // Zooming is skipped when either dimension is zero, which would otherwise put the
                // pivot at the origin.
                if (w != 0 && h != 0) {
                    view.touchMode = 0;
                    // setScale replaces the whole matrix, including any translation, with a scale
                    // about the center. constrainMatrix then adjusts it before the view is
                    // notified and updated.
                    view.matrix.setScale(view.currentScaleX * 1.5f,
                                         view.currentScaleY * 1.5f,
                                         w / 2,
                                         h / 2);
                    view.constrainMatrix(view.matrix, view);
                    view.onMatrixChanged();
                    view.setImageMatrix(view.matrix);
                }
            }
            // True whenever the near-fit branch ran, even if no zoom was applied; the recenter
            // branch reports false.
            isDoubleTap = true;
        }

        if (view.tapUpListener != null) {
            view.tapUpListener.onTapUp(isDoubleTap);
        }
        return true;
    }
}
