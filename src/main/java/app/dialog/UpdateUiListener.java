/*
 * Handles the result of the contact check started by AddContactRunnable. Success re-runs the
 * popup's updateUI so the buttons match the new contact state. An excessive-access error shows a
 * localized notice, and any other failure shows the generic exception dialog; in both cases the
 * popup is left as it was.
 */
package app.dialog;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.LoadingResultListener;

import app.chat.api.AppUtilKt;
import app.res.Localization;
import app.rpc.result.ErrorCode;
import app.ui.bitmap.UiUtil;

public class UpdateUiListener extends LoadingResultListener {

    public final AddContactRunnable addRunnable;

    public UpdateUiListener(AddContactRunnable addRunnable, Context context) {
        super(context);
        this.addRunnable = addRunnable;
    }

    @Override
    public void onException(Throwable e) {
        if (AppUtilKt.isErrorCode(e, ErrorCode.EXCESSIVE_ACCESS)) {
            UiUtil.informDialog(context, Localization.getMessage(701));
        } else {
            UiUtil.showExceptionDialog(context, e, null);
        }
    }

    @Override
    public void onSuccess(Object result) {
        addRunnable.addListener.listener.dialog.updateUI();
    }
}
