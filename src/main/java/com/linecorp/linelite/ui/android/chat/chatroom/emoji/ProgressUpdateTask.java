/*
 * Runnable that writes one percent value, such as "42%", into the layout's downloadPercent text.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.emoji;

import app.ui.bitmap.UiUtil;

final class ProgressUpdateTask implements Runnable {
    private int percent;
    private EmojiLayout layout;

    ProgressUpdateTask(EmojiLayout layout, int percent) {
        this.layout = layout;
        this.percent = percent;
    }

    @Override
    public final void run() {
        UiUtil.setTextIfChanged(layout.downloadPercent, percent + "%");
        
        // Reaching the bar's maximum ends the download display by refreshing panel status.
        if (percent == layout.downloadProgress.getMax()) {
            layout.updatePanelStatus();
        }
    }
}
