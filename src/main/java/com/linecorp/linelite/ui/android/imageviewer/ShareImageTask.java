/*
 * Shares the current image through a chooser dialog by sending its cached file as a content URI
 * from the app's file provider. An empty path shows an error message instead.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.linecorp.linelite.app.main.LiteFileProvider;
import app.chat.media.ChatImageCache;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.ui.android.common.SafeRunnable;
import app.ui.bitmap.UiUtil;

import java.io.File;

final class ShareImageTask extends SafeRunnable {
	private ImageViewerActivity activity;
	
	ShareImageTask(ImageViewerActivity activity, Context context) {
		super(context);	
		this.activity = activity;
	}

	@Override
	public void execute() {
		ChatImageCache chatImageCache = ChatImageCache.getInstance();
		String path = chatImageCache.getChatImageFile(activity.currentInfo.getChatId()).getImagePath(activity.currentInfo.getId());
		// Only an empty or null path is checked here. Whether the file exists is not checked.
		if (TextUtils.isEmpty(path)) {
			UiUtil.postMessageBox(getContext(), MessageBundle.getMessage(158));
			return;
		}
		Intent intent = new Intent();
		intent.setAction("android.intent.action.SEND");
		
		// The file is wrapped by LiteFileProvider so the receiving app gets a URI rather than a
		// raw path.
		intent.putExtra("android.intent.extra.STREAM", LiteFileProvider.getFileUri(getContext(), new File(path)));
		intent.addFlags(603979777);
		intent.setType("image/*");
		activity.startActivity(Intent.createChooser(intent, MessageBundle.getMessage(398)));
	}
}
