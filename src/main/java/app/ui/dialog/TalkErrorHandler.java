/*
 * Turns known server error codes into actions in the app. Depending on the code, it shows a fatal
 * error through the notification presenter, logs out and shuts down, or shows a message as a
 * dialog or toast. handleError returns true when it handled the code and false to leave it to the
 * caller.
 */
package app.ui.dialog;

import android.content.Context;

import com.linecorp.linelite.app.base.NotiPresenter;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.core.AppCleaner;
import app.core.AppRuntime;
import app.notify.NotificationPresenterImpl;
import app.notify.base.Holder;
import app.rpc.result.ErrorCode;
import app.rpc.result.ErrorInfo;
import app.ui.bitmap.UiUtil;

public class TalkErrorHandler implements Holder {
    public TalkErrorHandler() {
    }

    public boolean handleError(ErrorInfo errorInfo, Object data) {
        ErrorCode errorCode = errorInfo.code;
        if (errorCode == ErrorCode.NOT_AUTHORIZED_DEVICE) {
            // Calling equals on the literal keeps a null reason from throwing; a null reason falls
            // through to the generic NOT_AUTHORIZED_DEVICE error.
            if ("REVOKE".equals(errorInfo.reason)) {
                LOG.ERR("TalkException NOT_AUTHORIZED_DEVICE REVOKE ==> LOGOUT");
                this.showFatalError(NotiPresenter.FatalErrorType.SECONDARY_LOGOUT);
            } else if ("EXPIRED".equals(errorInfo.reason)) {
                LOG.ERR("TalkException NOT_AUTHORIZED_DEVICE EXPIRED ==> LOGOUT");
                this.showFatalError(NotiPresenter.FatalErrorType.SECONDARY_LOGOUT);
            } else if ("LOG_OUT".equals(errorInfo.reason)) {
                // State is reset before shutdown, and no fatal error is shown.
                AppCleaner.resetState();
                LineApplication.shutdown();
            } else {
                this.showFatalError(NotiPresenter.FatalErrorType.NOT_AUTHORIZED_DEVICE);
            }

            // Every NOT_AUTHORIZED_DEVICE reason counts as handled.
            return true;
        } else if (errorCode == ErrorCode.NOT_AVAILABLE_USER) {
            this.showFatalError(NotiPresenter.FatalErrorType.NOT_AVAILABLE_USER);
            return true;
        } else if (errorCode == ErrorCode.AUTHENTICATION_FAILED) {
            this.showFatalError(NotiPresenter.FatalErrorType.AUTHENTICATION_FAILED);
            return true;
        } else if (errorCode == ErrorCode.MESSAGE_DEFINED_ERROR) {
            // A Context in data gets a dialog; anything else, including null, gets a toast with
            // the reason.
            if (data instanceof Context) {
                UiUtil.informDialog((Context) data, errorInfo.reason);
            } else {
                UiUtil.showToast(errorInfo.reason);
            }

            return true;
        } else {
            // Any other code is left unhandled.
            return false;
        }
    }

    /**
     * Casts the runtime presenter to NotificationPresenterImpl, so any other presenter type throws
     * ClassCastException.
     */
    public final void showFatalError(NotiPresenter.FatalErrorType fatalErrorType) {
        ((NotificationPresenterImpl) AppRuntime.getNotiPresenter()).showFatalError(fatalErrorType);
    }
}
