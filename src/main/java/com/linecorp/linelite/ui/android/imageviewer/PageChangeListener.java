/*
 * Keeps the activity's currentIndex and chatHistory in step with the pager. On a new page it
 * resets zoom on the page being left, moves the index, then refreshes the info bar and rebinds the
 * fragment. Each scroll-state change asks the view model to load earlier images.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import androidx.viewpager.widget.ViewPager;

import com.linecorp.linelite.app.main.chat.ChatHistoryDto;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
	private ImageViewerActivity activity;
	
	PageChangeListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		// State 0 is ViewPager's idle state, and in that case no reason string is passed.
		if (state == 0) {
			activity.viewModel.loadPrevImages((String) null);
		} else {
			activity.viewModel.loadPrevImages("PageScrollStateChanged=" + state);
		}
	}
	
	@Override
	public void onPageSelected(int pos) {
		// chatHistory is first set from the old index, so it is refreshed even when pos equals
		// currentIndex.
		activity.chatHistory = (ChatHistoryDto) activity.images.get(activity.currentIndex);
		
		if (pos != activity.currentIndex) {
			// Zoom is reset on the fragment still at the old index, before currentIndex moves.
			SingleImageFragment currentFragment = (SingleImageFragment) activity.pagerAdapter.a(activity.currentIndex);
			if (currentFragment.zoomImageView != null) {
				currentFragment.zoomImageView.resetZoom();
			}
			activity.currentIndex = pos;
			activity.chatHistory = (ChatHistoryDto) activity.images.get(activity.currentIndex);
		}
		
		activity.updateInfoBar();
		activity.bindFragment();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
}
