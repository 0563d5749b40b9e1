/*
 * Background thread that finds the cached file of one chat image, reads its pixel size, and posts
 * that size to the main thread for the debug label. Failures are only logged.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import app.core.AppRuntime;
import app.chat.media.ChatImageCache;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.ImageSize;
import app.ui.bitmap.UiUtil;

final class ImagePathLoadThread extends Thread {
	final ImageViewerActivity activity;
	/**
	 * The message whose image is measured. DebugSizeUpdater compares it with the current image
	 * before showing the size.
	 */
	final Integer messageId;
	
	ImagePathLoadThread(ImageViewerActivity activity, Integer messageId) {
		super();
		this.activity = activity;
		this.messageId = messageId;
	}
	
	@Override
	public void run() {
		String path;
		ChatImageCache chatImageCache;
		try {
			chatImageCache = ChatImageCache.getInstance();
			// The chat comes from the activity's current entry, while the message id is the one
			// fixed when the thread was built.
			path = chatImageCache.getChatImageFile(activity.currentInfo.getChatId()).getImagePath(this.messageId);
			ImageSize imageSize = AppRuntime.getImageUtil().readImageSize(path);
			UiUtil.runOnMainThread(new DebugSizeUpdater(this, imageSize));
		} catch (Exception e) {
			LOG.error(e);
			return;
		}
	}
}
