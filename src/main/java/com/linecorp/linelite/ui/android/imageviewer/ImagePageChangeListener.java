/*
 * Keeps the viewer activity's current index, current entry and info bar in step with the pager. It
 * also forwards scroll-state changes to the view model's loader of earlier images.
 */
package com.linecorp.linelite.ui.android.imageviewer;

final class ImagePageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
	private ImageViewerActivity activity;
	
	ImagePageChangeListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Refreshes currentInfo from the old index before any change, so it is set even when the
		// same page is reselected.
		activity.currentInfo = activity.images.get(activity.currentIndex);
		if (position != activity.currentIndex) {
			// Resets zoom on the page being left so it shows unzoomed if the user returns to it.
			SingleImageFragment curFragment = (SingleImageFragment) activity.pagerAdapter.getItem(activity.currentIndex);
			if (curFragment.imageView != null) {
				curFragment.imageView.resetZoom();
			}
			activity.currentIndex = position;
			activity.currentInfo = activity.images.get(activity.currentIndex);
		}
		activity.updateInfoBar();
		activity.bindCurrentFragment();
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		// State 0 (idle) passes a null reason. Any other state passes a text label such as
		// "PageScrollStateChanged=1".
		if (state == 0) {
			activity.viewModel.loadPrevImages((String) null);
		} else {
			activity.viewModel.loadPrevImages("PageScrollStateChanged=".concat(String.valueOf(state)));
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
}
