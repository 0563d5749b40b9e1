/*
 * Copies the current image from the chat image cache to a new .jpg file, then asks the platform
 * media scanner to index it. The outcome is reported with a message box.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import android.content.Context;

import app.core.AppRuntime;
import app.notify.MediaScanner;
import app.chat.media.ChatImageCache;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.FileUtil;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.ui.android.common.SafeRunnable;
import app.ui.bitmap.UiUtil;

import java.io.IOException;

final class SaveImageTask extends SafeRunnable {
	private ImageViewerActivity activity;
	
	SaveImageTask(ImageViewerActivity activity, Context context) {
		super(context);	
		this.activity = activity;
	}

	@Override
	public void execute() {
		String path;
		ChatImageCache chatImageCache;
		
		chatImageCache = ChatImageCache.getInstance();
		// The path comes from the current entry's chat and message id, so it is resolved when the
		// task runs.
		path = chatImageCache.getChatImageFile(activity.currentInfo.getChatId()).getImagePath(activity.currentInfo.getId());
		if (FileUtil.exists2(path)) {
			try {
				// The new name is built from the cached file's name with a ".jpg" extension.
				String savePath = FileUtil.buildFilePath(FileUtil.getFileName(path), ".jpg");
				FileUtil.copyFile(path, savePath);
				((MediaScanner) AppRuntime.getPlatformInfoProvider()).scanMediaFile(savePath, "jpg");
				UiUtil.postMessageBox(activity, MessageBundle.getMessage(313));
			} catch (IOException e) {
				LOG.error(e);
				UiUtil.postMessageBox(activity, MessageBundle.getMessage(158));
			}
		} else {
			UiUtil.postMessageBox(getContext(), MessageBundle.getMessage(158));
		}
	}
}
