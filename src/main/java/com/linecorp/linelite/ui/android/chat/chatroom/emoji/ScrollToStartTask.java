/*
 * Scrolls the emoji grid, reached through the given tab click listener's layout, back to its first
 * item by selecting position 0.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.emoji;

final class ScrollToStartTask implements Runnable
{
    private EmojiTabClickListener listener;
    
    ScrollToStartTask(EmojiTabClickListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public final void run()
    {
        listener.layout.emojiGrid.setSelection(0);
    }
}
