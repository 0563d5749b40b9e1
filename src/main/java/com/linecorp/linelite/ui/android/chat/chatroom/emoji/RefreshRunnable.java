/*
 * Wraps the emoji layout's updatePanelStatus in a Runnable so it can be posted or run later.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.emoji;

final class RefreshRunnable implements Runnable
{
    private EmojiLayout layout;
    
    RefreshRunnable(EmojiLayout layout)
    {
        this.layout = layout;
    }
    
    @Override
    public final void run()
    {
        layout.updatePanelStatus();
    }
}
