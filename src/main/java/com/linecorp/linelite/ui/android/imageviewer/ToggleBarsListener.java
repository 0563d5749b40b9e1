/*
 * On a single tap, flips the top and bottom info bars between VISIBLE and GONE. Each bar is
 * flipped from its own state, so a bar that was INVISIBLE becomes VISIBLE.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import android.view.View;

import com.linecorp.linelite.ui.android.widget.OnSingleTapListener;

final class ToggleBarsListener implements OnSingleTapListener {
	private ImageViewerActivity activity;
	
	ToggleBarsListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSingleTap() {
		activity.topInfoBar.setVisibility(activity.topInfoBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		activity.bottomInfoBar.setVisibility(activity.bottomInfoBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
