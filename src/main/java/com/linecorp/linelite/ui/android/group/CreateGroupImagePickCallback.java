/*
 * Passes the URI of an image picked for the new group to the shared image processor, whose result
 * goes to a thumbnail callback that writes into the activity.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;
import android.net.Uri;

import com.linecorp.linelite.ui.android.common.ErrorReportingCallback;
import com.linecorp.linelite.ui.android.imagepicker.PickedImageProcessor;

final class CreateGroupImagePickCallback extends ErrorReportingCallback {
	/**
	 * ThumbnailPickCallback reaches the activity's thumbnail fields through this field.
	 */
	final CreateGroupActivity activity;

	CreateGroupImagePickCallback(CreateGroupActivity ctx, Context c) {
		super(c);
		this.activity = ctx;
	}

	@Override
	public final void onImageReady(Uri uri) {
		PickedImageProcessor.getInstance().processImage(uri, new ThumbnailPickCallback(this, this.activity));
	}
}
