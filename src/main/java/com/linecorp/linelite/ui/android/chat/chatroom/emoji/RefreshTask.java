/*
 * Wraps the layout's updatePanelStatus call so it can be queued as a Runnable.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.emoji;

final class RefreshTask implements Runnable {
    private EmojiLayout layout;
    
    RefreshTask(EmojiLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        layout.updatePanelStatus();
    }
}
