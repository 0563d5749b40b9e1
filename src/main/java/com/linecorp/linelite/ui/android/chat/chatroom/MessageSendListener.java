/*
 * Hands a finished voice recording to the current chat's view model for sending.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

final class MessageSendListener implements VoiceRecordListener {
    private ChatRoomActivity activity;

    MessageSendListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRecordFinished(String first, String second) {
        // The two strings go to sendVoice in reverse order, second before first; keep the order
        // when changing either signature.
        this.activity.currentChatRoomViewModel.sendVoice(second, first, this.activity.sendMessageCallback);
    }
}
