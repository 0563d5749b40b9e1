/*
 * Passed to registerUserid by LineIdUpdateTask; on success it ignores the data and finishes the
 * activity reached through the task's callback.
 */
package com.linecorp.linelite.ui.android.setting;

import app.util.LoadingErrorListener;

import android.content.Context;

public class LineIdUpdateFinisher extends LoadingErrorListener {
    public final LineIdUpdateTask task;

    public LineIdUpdateFinisher(LineIdUpdateTask task, Context context) {
        super(context);
        this.task = task;
    }

    @Override
    public void onSuccess(Object data) {
        this.task.callback.activity.finish();
    }
}
