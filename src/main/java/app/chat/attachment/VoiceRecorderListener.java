/*
 * Recorder listener for the voice recorder layout that only holds the chat room activity it was
 * created with; it declares no callbacks of its own.
 */
package app.chat.attachment;

import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.chat.chatroom.VoiceRecorderLayout;

/** 음성 녹음 레이아웃 콜백 class */
public class VoiceRecorderListener implements VoiceRecorderLayout.RecorderListener {

    public final ChatRoomActivity activity;

    public VoiceRecorderListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

}
