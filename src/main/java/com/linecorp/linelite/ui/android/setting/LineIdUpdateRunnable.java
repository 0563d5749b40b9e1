/*
 * Registers the ID held by the check callback through the activity's view model, and
 * LineIdUpdateCallback finishes the activity on success.
 */
package com.linecorp.linelite.ui.android.setting;

final class LineIdUpdateRunnable implements Runnable {
	
	final LineIdCheckCallback callback;
	
	LineIdUpdateRunnable(LineIdCheckCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		callback.activity.viewModel.registerLineId(
				callback.lineId,
				new LineIdUpdateCallback(this, callback.getContext()));
	}
	
}
