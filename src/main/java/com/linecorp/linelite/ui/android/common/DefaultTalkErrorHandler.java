/*
 * Turns server errors into app-wide reactions, chosen by the error's operation code and, for
 * authentication failures, by its reason string. It returns true when it has reacted and false for
 * other codes, so the caller knows whether to handle the error itself.
 */
package com.linecorp.linelite.ui.android.common;

import app.ui.bitmap.UiUtil;
import android.content.Context;

import com.linecorp.linelite.app.base.NotiPresenter;
import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.main.LineApplication;

import app.chat.api.AppUtilKt;
import jp.quatenex.talk.protocol.thriftv1.OperationType;
import app.rpc.result.ErrorInfo;

public final class DefaultTalkErrorHandler implements com.linecorp.linelite.app.base.TalkErrorHandler {

    public DefaultTalkErrorHandler() {
    }

    @Override
    public final boolean handleTalkError(ErrorInfo exception, Object uiContext) {

        OperationType code = exception.getCode();

        // Every authentication failure counts as handled: "REVOKE" reports a revoked token,
        // "LOG_OUT" clears account state and shuts the app down without a fatal notice, and any
        // other reason, including null, reports an unauthorized device.
        if (code == OperationType.AUTHENTICATION_FAILED) {
            if ("REVOKE".equals(exception.getReason())) {
                showFatalError(NotiPresenter.FatalErrorType.REVOKE_AUTH_TOKEN);
            } else {
                if ("LOG_OUT".equals(exception.getReason())) {
                    AppUtilKt.clearAccountState();
                    LineApplication.shutdown();
                    return true;
                } else {
                    showFatalError(NotiPresenter.FatalErrorType.NOT_AUTHORIZED_DEVICE);
                }
            }

            return true;
        }

        if (code == OperationType.NOT_AVAILABLE_USER) {
            showFatalError(NotiPresenter.FatalErrorType.NOT_AVAILABLE_USER);
            return true;
        }

        // A MIGRATION code is reported with the AUTHENTICATION_FAILED fatal type, not a type of
        // its own.
        if (code == OperationType.MIGRATION) {
            showFatalError(NotiPresenter.FatalErrorType.AUTHENTICATION_FAILED);
            return true;
        }

        // The reason text is shown to the user, in a message box when a Context is given and
        // otherwise as a toast.
        if (code == OperationType.UNREGISTERED_USER) {
            if (uiContext instanceof Context) {
                UiUtil.showMessageBox((Context) uiContext, exception.getReason());
            } else {
                UiUtil.showToast(exception.getReason());
            }
            return true;
        }

        // not handled
        return false;
    }

    private static void showFatalError(NotiPresenter.FatalErrorType errorType) {
        AppServices.getInstance().getNotificationPresenter().notifyFatalError(errorType);
    }

}
