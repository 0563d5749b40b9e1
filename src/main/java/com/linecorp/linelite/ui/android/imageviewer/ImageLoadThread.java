/*
 * Off the UI thread, looks up the stored image key for the activity's current chat and this local
 * id, then asks the job queue for that image's size. The result is posted to the UI thread as an
 * ImageSizeUpdater, and any exception is logged with nothing posted.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.main.cache.ChatImageBitmapCache;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.ImageSize;
import app.ui.bitmap.UiUtil;

final class ImageLoadThread extends Thread {
	
	final ImageViewerActivity activity;
	final Integer localId;
	
	ImageLoadThread(ImageViewerActivity activity, Integer localId) {
		this.activity = activity;
		this.localId = localId;
	}
	
	@Override
	public void run() {
		try {
			// The chat id is read from activity.chatHistory when the thread runs, not when the
			// thread was created.
			String storePath = ChatImageBitmapCache.getInstance().getImageStore(activity.chatHistory.getChatId()).getImageKey(localId);
			ImageSize size = AppServices.getInstance().getJobQueue().loadImageSize(storePath);
			UiUtil.postToUiThread(new ImageSizeUpdater(this, size));
		} catch (Exception ex) {
			LOG.error(ex);
		}
	}
}
