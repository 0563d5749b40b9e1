/*
 * Swaps the chat room's send and voice buttons each time the message text changes, so the button
 * shown matches whether there is anything to send.
 */
package app.chat.attachment;

import android.view.View;

import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;

import app.ui.bitmap.TextWatcherAdapter;
import app.ui.bitmap.UiUtil;
import app.util.StringUtil;

public class ChatRoomTextWatcher extends TextWatcherAdapter {

    public final ChatRoomActivity activity;

    public ChatRoomTextWatcher(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        // Voice shows only when the text is empty and the sticker preview is gone; typing any
        // character or having a sticker preview visible shows send instead.
        if (StringUtil.isEmpty(s.toString()) && this.activity.stickerPreviewLayout.getVisibility() == View.GONE) {
            UiUtil.hideAll(this.activity.btnSend);
            UiUtil.showAll(this.activity.btnVoice);
        } else {
            UiUtil.hideAll(this.activity.btnVoice);
            UiUtil.showAll(this.activity.btnSend);
        }
    }

}
