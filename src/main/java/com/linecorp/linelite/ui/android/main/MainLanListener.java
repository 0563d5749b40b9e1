/*
 * Listener callback that ignores the event object and posts a MainLanRunnable through
 * UiUtil.runOnUiThread; the runnable later reads this listener's activity field.
 */
package com.linecorp.linelite.ui.android.main;

import com.linecorp.linelite.app.module.base.util.Listener;
import app.ui.bitmap.UiUtil;

final class MainLanListener implements Listener {
    final MainActivity activity;

    MainLanListener(final MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onEvent(final Object o) {
        UiUtil.runOnUiThread(new MainLanRunnable(this));
    }
}
