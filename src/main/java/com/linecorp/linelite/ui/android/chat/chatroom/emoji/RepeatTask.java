package com.linecorp.linelite.ui.android.chat.chatroom.emoji;

import com.linecorp.linelite.ui.android.common.UIUtil;

import java.util.TimerTask;

final class RepeatTask extends TimerTask {
    private BackspaceTouchListener touchListener;

    RepeatTask(BackspaceTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public final void run() {
        // backspace task
        UIUtil.runOnMainThread(touchListener.layout.backspaceTask);
    }
}
