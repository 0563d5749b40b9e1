/*
 * Resets the emoji grid to its first item with setSelection(0); EmojiTabClickListener queues it
 * after switching tabs.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.emoji;

final class ScrollToTopTask implements Runnable {
    private EmojiTabClickListener tabListener;

    ScrollToTopTask(EmojiTabClickListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public final void run() {
        tabListener.layout.emojiGrid.setSelection(0);
    }
}
