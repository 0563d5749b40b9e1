/*
 * Progress-dialog callback for the email and password request sent from the register-email
 * activity. Success closes the activity, with a message box first for a password change. Failure
 * picks one of three dialogs by the operation type of the error.
 */
package com.linecorp.linelite.ui.android.setting;

import android.content.Context;

import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.app.module.base.util.ProgressDialogController;
import com.linecorp.linelite.ui.android.common.FinishActivityRunnable;
import app.ui.bitmap.UiUtil;

import jp.quatenex.talk.protocol.thriftv1.OperationType;

import app.chat.api.AppUtilKt;

final class EmailChangeCallback extends ProgressDialogController {
	
	final SettingRegisterEmailActivity activity;
	
	EmailChangeCallback(SettingRegisterEmailActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(Object result) {
		// Types other than these three match no case, so success leaves the activity open.
		switch (activity.type) {
		case REGISTER_EMAIL:
		case CHANGE_EMAIL:
			activity.finish();
		break;
		case CHANGE_PASSWORD:
			// One runnable serves both box callbacks, so either way of closing the box finishes
			// the activity.
			Runnable r = new FinishActivityRunnable(activity);
			UiUtil.showMessageBox(activity, StringResources.getString(248), r, r);
		break;
		}
	}
	
	@Override
	public final void onFailure(Throwable throwable) {
		if (AppUtilKt.isTalkErrorCode(throwable, OperationType.UPDATEPROFILEATTRIBUTE)) {
			UiUtil.showAlertDialog(getContext(), StringResources.getString(237));
		} else if (AppUtilKt.isTalkErrorCode(throwable, OperationType.UPDATESETTINGSATTRIBUTE)) {
			// OK runs EmailChangeRunnable, which resends the fields with forced registration;
			// Cancel does nothing.
			UiUtil.showOkCancelDialog(getContext(), StringResources.getString(238),
					new EmailChangeRunnable(this), null);
		} else {
			UiUtil.showErrorDialog(getContext(), throwable, null);
		}
	}
	
}
