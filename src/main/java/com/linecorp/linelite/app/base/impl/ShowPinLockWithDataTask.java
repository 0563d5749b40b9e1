/*
 * Starts the secondary PIN activity with an end-to-end key exchange intent built from the session
 * id, type, key version, the two byte arrays and the text captured at construction.
 */
package com.linecorp.linelite.app.base.impl;

import android.content.Context;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.ui.android.main.SecondaryPinActivity;

final class ShowPinLockWithDataTask implements Runnable {
    private long sessionId;
    private int type;
    private int keyversion;
    private byte[] hashstr;
    private byte[] jsonhashstr;
    private String text;

    ShowPinLockWithDataTask(NotiPresenterImpl obj, long sessionId, int type, int keyversion, byte[] hashstr, byte[] jsonhashstr, String text) {
        this.sessionId = sessionId;
        this.type = type;
        this.keyversion = keyversion;
        // The arrays are kept by reference, so changes the caller makes to them before run() show
        // up in the intent.
        this.hashstr = hashstr;
        this.jsonhashstr = jsonhashstr;
        this.text = text;
    }

    @Override
    public void run() {
        Context ctx = LineApplication.getInstance().getApplicationContext();
        ctx.startActivity(SecondaryPinActivity.createE2eeKeyExchangeIntent(ctx, sessionId, type, keyversion, hashstr, jsonhashstr, text));
    }
}
