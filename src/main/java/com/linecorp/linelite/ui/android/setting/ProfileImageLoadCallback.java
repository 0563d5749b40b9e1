/*
 * Second step of choosing a profile image: loads the picked URI as a bitmap, saves that bitmap to
 * a file, and hands the file's path to the profile view model.
 */
package com.linecorp.linelite.ui.android.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.linecorp.linelite.app.base.ImageUtilException;
import com.linecorp.linelite.ui.android.common.ContextErrorListener;
import app.ui.bitmap.UiUtil;

import app.chat.api.AppUtilKt;

import java.io.File;
import java.io.IOException;

final class ProfileImageLoadCallback extends ContextErrorListener {
	
	private ProfileImagePickCallback parent;
	
	ProfileImageLoadCallback(ProfileImagePickCallback parent, Context context) {
		super(context);
		this.parent = parent;
	}
	
	@Override
	public final void onImageReady(Uri imageUri) {
		try {
			Bitmap bitmap = AppUtilKt.loadUriBitmap(imageUri);
			File profileImageFile = AppUtilKt.saveBitmapToFile(bitmap);
			// Only the saved file is used from here on, so the bitmap is recycled right after the
			// write.
			bitmap.recycle();
			parent.activity.showProgress();
			parent.activity.viewModel.setProfileImage(profileImageFile.getAbsolutePath());
		} catch (IOException e) {
			UiUtil.showErrorDialog(parent.activity, e, null);
		} catch (ImageUtilException e) {
			UiUtil.showErrorDialog(parent.activity, e, null);
		}
	}
	
}
