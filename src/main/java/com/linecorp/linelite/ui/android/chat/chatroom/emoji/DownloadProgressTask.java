package com.linecorp.linelite.ui.android.chat.chatroom.emoji;

import app.ui.bitmap.UiUtil;

final class DownloadProgressTask implements Runnable
{
    private EmojiLayout layout;

    private int percent;


    DownloadProgressTask(EmojiLayout layout,
                         int percent)
    {
        this.layout = layout;
        this.percent = percent;
    }


    @Override
    public final void run()
    {
        UiUtil.setTextIfChanged(layout.downloadPercent, percent + "%");
        if (percent == layout.downloadProgress.getMax()) {
            // Finished
            layout.updatePanelStatus();
        }
    }
}
