/*
 * Main-thread callback that asks a single-image fragment to redraw its progress.
 */
package com.linecorp.linelite.ui.android.imageviewer;

final class FragmentRefreshRunnable implements Runnable {
	private SingleImageFragment fragment;
	
	FragmentRefreshRunnable(SingleImageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.updateProgress();
	}
}
