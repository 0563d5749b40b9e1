/*
 * Wraps a chat room activity in an object that implements MarkerInterface, exposing the activity
 * through one final field.
 */
package app.chat.attachment;

import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;

import app.ui.dialog.MarkerInterface;

public class ChatRoomActivityHolder implements MarkerInterface {
    public final ChatRoomActivity activity;

    public ChatRoomActivityHolder(ChatRoomActivity chatRoomActivity) {
        this.activity = chatRoomActivity;
    }

}
