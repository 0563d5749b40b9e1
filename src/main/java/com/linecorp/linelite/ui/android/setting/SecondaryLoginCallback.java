/*
 * Subscriber for cancelling secondary login registration. Only success is overridden, and it calls
 * AppUtilKt.clearAccountState and then LineApplication.shutdown.
 */
package com.linecorp.linelite.ui.android.setting;

import android.content.Context;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;

import app.chat.api.AppUtilKt;

final class SecondaryLoginCallback extends ErrorDialogSubscriber {
	
	SecondaryLoginCallback(Context context) {
		super(context);
	}
	
	@Override
	public final void onSuccess(Object result) {
		AppUtilKt.clearAccountState();
		LineApplication.shutdown();
	}
	
}
