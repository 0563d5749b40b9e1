/*
 * Makes the processed image the group's thumbnail. It deletes any earlier thumbnail file, decodes
 * the image sampled for 200x200, saves it at quality 95 and shows it. Any exception is reported as
 * an error on the activity.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.chat.api.AppUtilKt;
import com.linecorp.linelite.ui.android.common.ErrorReportingCallback;
import app.ui.bitmap.UiUtil;

final class ThumbnailPickCallback extends ErrorReportingCallback {
	private CreateGroupImagePickCallback pickCallback;

	ThumbnailPickCallback(CreateGroupImagePickCallback pickCallback, Context c) {
		super(c);
		this.pickCallback = pickCallback;
	}

	@Override
	public final void onImageReady(Uri uri) {
		try {
			if (this.pickCallback.activity.thumbnailFile != null) {
				this.pickCallback.activity.thumbnailFile.delete();
				// The field is cleared right away, so if decoding or saving throws, the activity
				// holds no reference to the deleted file.
				this.pickCallback.activity.thumbnailFile = null;
			}
			Bitmap bitmap = AppUtilKt.decodeSampledBitmap(uri, 200, 200);
			this.pickCallback.activity.thumbnailFile = AppUtilKt.saveBitmapToFile(bitmap, 95);
			this.pickCallback.activity.thumbnailView.setImageBitmap(bitmap);
		} catch (Exception e) {
			UiUtil.showError(this.pickCallback.activity, e);
		}
	}
}
