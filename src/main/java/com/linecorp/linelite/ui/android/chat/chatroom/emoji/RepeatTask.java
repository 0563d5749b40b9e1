/*
 * Fired on the Timer's background thread, it hands backspaceRunnable to the main thread via
 * UiUtil.runOnMainThread rather than touching the field directly.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.emoji;

import app.ui.bitmap.UiUtil;

import java.util.TimerTask;

final class RepeatTask extends TimerTask {
    private BackspaceTouchListener touchListener;

    RepeatTask(BackspaceTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public final void run() {
        // backspace task
        UiUtil.runOnMainThread(touchListener.layout.backspaceRunnable);
    }
}
