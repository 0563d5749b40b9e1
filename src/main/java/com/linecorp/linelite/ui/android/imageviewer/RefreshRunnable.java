/*
 * Wraps SingleImageFragment.updateProgress in a Runnable so that it can be posted to run later.
 */
package com.linecorp.linelite.ui.android.imageviewer;

final class RefreshRunnable implements Runnable {
	private SingleImageFragment fragment;
	
	RefreshRunnable(SingleImageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.updateProgress();
	}
}
