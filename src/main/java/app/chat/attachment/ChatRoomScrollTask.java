package app.chat.attachment;

import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;

/**
 * Scrolls the owner's activity to the bottom with both flags false.
 */
public class ChatRoomScrollTask implements Runnable
{
    public final ChatRoomActivity.ChatRoomKeyboardListener owner;

    public ChatRoomScrollTask(ChatRoomActivity.ChatRoomKeyboardListener listener)
    {
        owner = listener;
    }

    @Override
    public void run()
    {
        owner.activity.scrollToBottom(false, false);
    }
}
