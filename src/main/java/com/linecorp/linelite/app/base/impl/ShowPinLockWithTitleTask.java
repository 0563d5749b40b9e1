/*
 * Starts the secondary PIN activity with an end-to-end login intent carrying the session id, title
 * and text captured at construction; the application context is used, so no activity is
 * referenced.
 */
package com.linecorp.linelite.app.base.impl;

import android.content.Context;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.ui.android.main.SecondaryPinActivity;

final class ShowPinLockWithTitleTask implements Runnable {
    private long sessionId;
    private String title;
    private String text;

    ShowPinLockWithTitleTask(NotiPresenterImpl obj, long sessionId, String title, String text) {
        this.sessionId = sessionId;
        this.title = title;
        this.text = text;
    }

    @Override
    public void run() {
        Context ctx = LineApplication.getInstance().getApplicationContext();
        ctx.startActivity(SecondaryPinActivity.createE2eeLoginIntent(ctx, sessionId, title, text));
    }
}
