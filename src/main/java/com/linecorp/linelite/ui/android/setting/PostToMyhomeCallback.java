/*
 * Subscriber for the post-to-home setting request on the profile activity. On success, a
 * SettingsStruct result sets the checkbox to its profile-image-post flag.
 */
package com.linecorp.linelite.ui.android.setting;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;

import jp.quatenex.talk.protocol.thriftv1.SettingsStruct;

final class PostToMyhomeCallback extends ErrorDialogSubscriber {
	
	private SettingMyProfileActivity activity;
	
	PostToMyhomeCallback(SettingMyProfileActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(Object result){
		// A result of any other type, or a null result, leaves the checkbox as it is.
		if (result instanceof SettingsStruct) {
			SettingsStruct settingsStruct = (SettingsStruct) result;
			activity.btnProfileImagePostToMyhome.checkBox.setChecked(settingsStruct.isProfileImagePostToMyhome());
		}
	}
	
}
