/*
 * Handles the outcome of the migration PIN check. On success it queues a PinVerifySuccessCallback
 * through the view model's executeTask, and that callback moves on to the initialize screen. On
 * failure, two specific error codes get one fixed message box and every other error gets a generic
 * error dialog.
 */
package com.linecorp.linelite.ui.android.register;

import android.content.Context;
import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.module.base.util.ErrorDialogController;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import app.ui.bitmap.UiUtil;
import jp.quatenex.talk.protocol.thriftv1.OperationType;

final class PinVerifyCallback extends ErrorDialogController {
    /**
     * Package-visible so PinVerifySuccessCallback can finish this activity and navigate away from
     * it.
     */
    final RegisterVerifyMigrationPinActivity activity;

    PinVerifyCallback(RegisterVerifyMigrationPinActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        activity.registerViewModel.executeTask(new PinVerifySuccessCallback(this, this.getContext()));
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // CODE_66 and CODE_67 share the same message; any other code or exception type falls
        // through to showErrorDialog with the throwable.
        if (AppUtilKt.isErrorCode(throwable, OperationType.CODE_66) || AppUtilKt.isErrorCode(throwable, OperationType.CODE_67)) {
            UiUtil.showMessageBox(this.getContext(), MessageBundle.getMessage(299));
        } else {
            UiUtil.showErrorDialog(this.getContext(), throwable, null);
        }
    }
}
