/*
 * Reacts to a Boolean result passed to onSuccess. True opens a confirmation dialog whose action is
 * a LineIdUpdateTask built from this callback, and false shows a plain message; the task later
 * reads the activity and ID kept here.
 */
package com.linecorp.linelite.ui.android.setting;

import app.locale.xlt.XltMessageLoader;
import app.util.LoadingErrorListener;
import app.ui.bitmap.UiUtil;

import android.content.Context;

public class LineIdCheckCallback extends LoadingErrorListener {
    public final SettingLineIdActivity activity;
    public final String lineId;

    public LineIdCheckCallback(SettingLineIdActivity activity, Context context, String lineId) {
        super(context);
        this.activity = activity;
        this.lineId = lineId;
    }

    @Override
    public void onSuccess(Object data) {
        // A null or non-Boolean result shows nothing at all.
        if (data != null && (data instanceof Boolean)) {
            if (((Boolean) data).booleanValue()) {
                UiUtil.showConfirm(this.context, XltMessageLoader.getMessage(460), new LineIdUpdateTask(this), null);
            } else {
                UiUtil.showMessage(this.context, XltMessageLoader.getMessage(461));
            }
        }
    }
}
