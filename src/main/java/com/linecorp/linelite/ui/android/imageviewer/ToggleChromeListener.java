/*
 * Tap handler that shows or hides the viewer's top and bottom info bars.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import android.view.View;

import com.linecorp.linelite.ui.android.widget.OnTapListener;

final class ToggleChromeListener implements OnTapListener {
    private ImageViewerActivity activity;

    ToggleChromeListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTap() {
        // Each bar flips based on its own visibility: a VISIBLE bar becomes GONE, and a GONE or
        // INVISIBLE one becomes VISIBLE.
        activity.topInfoBar.setVisibility((activity.topInfoBar.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        activity.bottomInfoBar.setVisibility((activity.bottomInfoBar.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
    }
}
