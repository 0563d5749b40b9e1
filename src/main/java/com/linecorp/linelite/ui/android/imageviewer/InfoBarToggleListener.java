/*
 * Tap handler that shows or hides the viewer's top and bottom info bars. Each bar flips based on
 * its own current visibility, not on the other bar's.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import android.view.View;

import com.linecorp.linelite.ui.android.widget.OnTapListener;

final class InfoBarToggleListener implements OnTapListener {
	private ImageViewerActivity activity;
	InfoBarToggleListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTap() {
		activity.topInfoBar.setVisibility(activity.topInfoBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		activity.bottomInfoBar.setVisibility(activity.bottomInfoBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
