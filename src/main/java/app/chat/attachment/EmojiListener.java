/*
 * Holds the chat room activity for an emoji selection listener; it declares nothing beyond this
 * constructor.
 */
package app.chat.attachment;

import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.chat.chatroom.emoji.EmojiLayout;

public class EmojiListener implements EmojiLayout.EmojiSelectListener
{
    public final ChatRoomActivity activity;

    public EmojiListener(ChatRoomActivity activity)
    {
        this.activity = activity;
    }
}
