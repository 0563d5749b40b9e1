/*
 * Sets a captured progress value as a percentage label on the emoji layout, and refreshes the
 * panel status once that value reaches the progress bar's maximum.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.emoji;

import app.ui.bitmap.UiUtil;

final class ProgressUpdateRunnable implements Runnable
{
    private EmojiLayout layout;
    private int progress;
    
    ProgressUpdateRunnable(EmojiLayout layout, int progress)
    {
        this.layout = layout;
        this.progress = progress;
    }
    
    @Override
    public final void run()
    {
        UiUtil.setTextIfChanged(layout.downloadPercent, progress + "%");
        
        // For example, with a maximum of 100, only progress 100 triggers the refresh, while every
        // value updates the label.
        if (progress == layout.downloadProgress.getMax())
        {
            layout.updatePanelStatus();
        }
    }
}
