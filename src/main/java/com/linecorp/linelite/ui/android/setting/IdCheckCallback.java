/*
 * Receives the result of the ID availability check started from SettingLineIdActivity. It keeps
 * the activity and the trimmed ID so that a later registration can reuse them.
 */
package com.linecorp.linelite.ui.android.setting;

import android.content.Context;

import app.util.LoadingErrorListener;
import app.ui.bitmap.UiUtil;
import app.res.Localization;

public class IdCheckCallback extends LoadingErrorListener {
    public final SettingLineIdActivity activity;
    public final String lineId;

    public IdCheckCallback(SettingLineIdActivity activity, Context context, String lineId) {
        super(context);
        this.activity = activity;
        this.lineId = lineId;
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a Boolean, including null, is ignored and no dialog appears.
        if (!(result instanceof Boolean)) {
            return;
        }

        // True opens an OK/Cancel dialog whose OK action runs ConfirmRunnable to register the ID.
        // False only shows an information dialog and leaves the activity open for another attempt.
        if ((Boolean) result) {
            UiUtil.showOkCancelDialog(this.context,
                    Localization.getMessage(521),
                    new ConfirmRunnable(this),
                    null);
        } else {
            UiUtil.informDialog(this.context, Localization.getMessage(522));
        }
    }
}
