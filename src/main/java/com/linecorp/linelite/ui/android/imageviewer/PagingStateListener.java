package com.linecorp.linelite.ui.android.imageviewer;

import com.linecorp.linelite.ui.android.widget.StateListener;

/**
 * Passes the image view's edge state to the pager's paging state.
 */
final class PagingStateListener implements StateListener {
	private ImageViewerActivity activity;
	
	PagingStateListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStateChanged(boolean state) {
		activity.imagesViewPager.setPagingState(state);
	}
}
