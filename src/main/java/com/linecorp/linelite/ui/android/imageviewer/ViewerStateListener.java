/*
 * Passes the toggle state to the image pager, so paging between images is enabled only while
 * active is true.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import com.linecorp.linelite.ui.android.widget.OnToggleListener;

final class ViewerStateListener implements OnToggleListener {
    private ImageViewerActivity activity;
    ViewerStateListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggled(boolean active) {
        activity.imagesViewPager.setPagingEnabled(active);
    }
}
