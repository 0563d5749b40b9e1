/*
 * Shows an image's measured size in the viewer's top bar on the main thread, unless the user has
 * already moved to another image.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import com.linecorp.linelite.app.module.base.util.ImageSize;

final class DebugSizeUpdater implements Runnable {
	private ImagePathLoadThread task;
	private ImageSize fileInfo;
	
	DebugSizeUpdater(ImagePathLoadThread task, ImageSize fileInfo) {
		this.task = task;
		this.fileInfo = fileInfo;
	}
	
	@Override
	public void run() {
		// Drops the result when the current image's id no longer matches the message this size was
		// read for.
		if (task.activity.currentInfo.getId() != task.messageId) {
			return ;
		}
		task.activity.topInfoBarSize.setText("DEBUG size=" + fileInfo);
	}
}
