/*
 * Subscriber for the forced re-registration sent by EmailChangeRunnable. It overrides only
 * success, which shows an alert on the register-email activity reached through the runnable's
 * parent callback.
 */
package com.linecorp.linelite.ui.android.setting;

import android.content.Context;

import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;
import app.ui.bitmap.UiUtil;

final class EmailChangeErrorCallback extends ErrorDialogSubscriber {
	
	private EmailChangeRunnable parent;
	
	EmailChangeErrorCallback(EmailChangeRunnable parent, Context context) {
		super(context);
		this.parent = parent;
	}
	
	@Override
	public final void onSuccess(Object result) {
		UiUtil.showAlertDialog(parent.parent.activity, StringResources.getString(239));
	}
	
}
