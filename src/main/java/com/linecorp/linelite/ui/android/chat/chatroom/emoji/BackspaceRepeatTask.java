package com.linecorp.linelite.ui.android.chat.chatroom.emoji;

import app.ui.bitmap.UiUtil;

import java.util.TimerTask;

final class BackspaceRepeatTask extends TimerTask
{
    private BackspaceTouchListener touchListener;
    
    
    BackspaceRepeatTask(BackspaceTouchListener touchListener)
    {
        this.touchListener = touchListener;
    }
    
    
    @Override
    public final void run()
    {
        UiUtil.runOnUiThread(touchListener.layout.backspaceRunnable);
    }
}
