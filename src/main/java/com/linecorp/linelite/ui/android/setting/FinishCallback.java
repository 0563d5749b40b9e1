/*
 * Success listener for the ID registration task. It reaches back through the ConfirmRunnable and
 * the IdCheckCallback to the settings activity and finishes it, so the screen closes only once
 * registration reports success.
 */
package com.linecorp.linelite.ui.android.setting;

import android.content.Context;

import app.util.LoadingErrorListener;

public class FinishCallback extends LoadingErrorListener {
    public final ConfirmRunnable confirmRunnable;

    public FinishCallback(ConfirmRunnable confirmRunnable, Context context) {
        super(context);
        this.confirmRunnable = confirmRunnable;
    }

    @Override
    public void onSuccess(Object obj) {
        confirmRunnable.idCheckCallback.activity.finish();
    }
}
