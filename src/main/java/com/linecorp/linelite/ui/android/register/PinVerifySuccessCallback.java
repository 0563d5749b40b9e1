/*
 * Second stage after a successful PIN check: when its task reports a result, it finishes the PIN
 * activity and starts the initialize screen, building the intent from its own context.
 */
package com.linecorp.linelite.ui.android.register;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogController;

final class PinVerifySuccessCallback extends ErrorDialogController {
    private PinVerifyCallback parentCallback;

    PinVerifySuccessCallback(PinVerifyCallback parentCallback, Context context) {
        super(context);
        this.parentCallback = parentCallback;
    }

    @Override
    public final void onResult(Object result) {
        // finish() only marks the activity to close, so it can still launch the next screen on the
        // following line.
        parentCallback.activity.finish();
        parentCallback.activity.startActivity(RegisterInitializeActivity.createIntent(this.getContext()));
    }
}
