/*
 * Passes the zoom state from the image widget to the pager. The boolean is forwarded unchanged as
 * the paging-enabled flag.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import com.linecorp.linelite.ui.android.widget.ZoomStateListener;

final class PagingStateListener implements ZoomStateListener {
	private ImageViewerActivity activity;
	
	PagingStateListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onZoomStateChanged(boolean state) {
		activity.imagesViewPager.setPagingEnabled(state);
	}
}
