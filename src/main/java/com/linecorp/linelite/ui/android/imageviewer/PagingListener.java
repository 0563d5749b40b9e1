/*
 * Forwards zoom state changes to the activity's pager, so swiping is enabled or disabled exactly
 * as the flag says.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import com.linecorp.linelite.ui.android.widget.ZoomStateListener;

final class PagingListener implements ZoomStateListener {
	private ImageViewerActivity activity;
	
	PagingListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onZoomStateChanged(boolean zoomEnable) {
		activity.imagesViewPager.setPagingEnabled(zoomEnable);
	}
}
