/*
 * Starts the secondary PIN activity with a login intent built from the session id and PIN code
 * captured at construction, using the application context rather than an activity.
 */
package com.linecorp.linelite.app.base.impl;

import android.content.Context;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.ui.android.main.SecondaryPinActivity;

final class ShowPinLockTask implements Runnable {
    private long sessionId;
    private String pinCode;

    ShowPinLockTask(NotiPresenterImpl obj, long sessionId, String pinCode) {
        this.sessionId = sessionId;
        this.pinCode = pinCode;
    }

    @Override
    public void run() {
        Context ctx = LineApplication.getInstance().getApplicationContext();
        ctx.startActivity(SecondaryPinActivity.createLoginIntent(ctx, sessionId, pinCode));
    }
}
