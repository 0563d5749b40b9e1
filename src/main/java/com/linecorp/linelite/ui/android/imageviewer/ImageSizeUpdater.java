/*
 * Runs on the UI thread with a size measured by ImageLoadThread and writes it into the top info
 * bar, unless the viewer has moved to another image in the meantime.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import com.linecorp.linelite.app.module.base.util.ImageSize;

final class ImageSizeUpdater implements Runnable {
	private ImageLoadThread loadThread;
	private ImageSize size;
	
	ImageSizeUpdater(ImageLoadThread thread, ImageSize size) {
		this.loadThread = thread;
		this.size = size;
	}
	
	@Override
	public void run() {
		Integer currentId = loadThread.activity.chatHistory.getId();
		// This is a null-aware comparison: the update is dropped when exactly one id is null or
		// the two ids differ, e.g. current 7 against loaded 5.
		if (currentId == null ? loadThread.localId != null : !currentId.equals(loadThread.localId)) {
			return; // already changed selection
		}
		
		loadThread.activity.topInfoBarSize.setText("DEBUG size=" + size);
	}
}
