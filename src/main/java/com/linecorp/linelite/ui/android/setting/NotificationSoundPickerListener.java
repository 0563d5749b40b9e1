/*
 * Receives the sound picker's result through the image-picker callback interface. Errors show an
 * error dialog, and a returned URI is saved as the notification sound preference.
 */
package com.linecorp.linelite.ui.android.setting;

import android.net.Uri;

import com.linecorp.linelite.app.module.store.PreferenceStore;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.imagepicker.ImagePickerCallback;
import com.linecorp.linelite.ui.android.picker.RingtonePickerManager;

final class NotificationSoundPickerListener implements ImagePickerCallback {
	
	private SettingNotificationActivity activity;
	
	NotificationSoundPickerListener(SettingNotificationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onImageError(Exception e) {
		UiUtil.showErrorDialog(activity, e, null);
	}
	
	@Override
	public final void onImageReady(Uri uri) {
		// A null URI is ignored, leaving both the stored preference and the screen unchanged.
		if (uri != null) {
			PreferenceStore sp = PreferenceStore.getInstance();
			String preference = uri.toString();
			// The picker's RINGTONE_URI, matched ignoring case, is stored as an empty string
			// rather than as the URI.
			if (RingtonePickerManager.RINGTONE_URI.equalsIgnoreCase(preference)) {
				preference = "";
			}
			sp.put("KEY_NOTIFICATION_SOUND_URI", preference);
			activity.refreshSettings();
		}
	}
	
}
