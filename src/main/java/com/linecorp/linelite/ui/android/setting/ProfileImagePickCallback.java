/*
 * First step of choosing a profile image: the received URI goes to ImagePicker.pickImage, and
 * ProfileImageLoadCallback, given this activity as its context, handles the result.
 */
package com.linecorp.linelite.ui.android.setting;

import android.content.Context;
import android.net.Uri;

import com.linecorp.linelite.ui.android.common.ContextErrorListener;
import com.linecorp.linelite.ui.android.imagepicker.ImagePicker;

final class ProfileImagePickCallback extends ContextErrorListener {
	
	final SettingMyProfileActivity activity;
	
	ProfileImagePickCallback(SettingMyProfileActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public final void onImageReady(Uri imageUri) {
		ImagePicker.getInstance().pickImage(imageUri, new ProfileImageLoadCallback(this, activity));
	}
	
}
