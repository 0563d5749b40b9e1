/*
 * Posted by MainLanListener through UiUtil.runOnUiThread; when run, it passes the listener's
 * activity to AppUtilKt.showLanNotifications.
 */
package com.linecorp.linelite.ui.android.main;

import app.chat.api.AppUtilKt;

final class MainLanRunnable implements Runnable {
    private MainLanListener outer;

    MainLanRunnable(final MainLanListener mainLanListener) {
        this.outer = mainLanListener;
    }

    @Override
    public final void run() {
        AppUtilKt.showLanNotifications(outer.activity);
    }
}
