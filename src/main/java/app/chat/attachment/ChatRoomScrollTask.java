/*
 * Runnable that scrolls the owning listener's chat history fragment to the bottom, passing its
 * class name as the label.
 */
package app.chat.attachment;

import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomKeyboardListener;

public class ChatRoomScrollTask implements Runnable
{
    public final ChatRoomKeyboardListener owner;

    public ChatRoomScrollTask(ChatRoomKeyboardListener listener)
    {
        owner = listener;
    }

    @Override
    public void run()
    {
        owner.activity.chatHistoryFragment.scrollToBottom("ChatRoomScrollTask");
    }
}
