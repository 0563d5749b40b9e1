/*
 * Subscriber for a notification setting change. Only success is overridden, and it has the
 * notification activity refresh its views to show the updated state.
 */
package com.linecorp.linelite.ui.android.setting;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;

final class NotificationSettingCallback extends ErrorDialogSubscriber {
	
	private SettingNotificationActivity activity;
	
	NotificationSettingCallback(SettingNotificationActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(Object result) {
		activity.refreshViews();
	}
	
}
