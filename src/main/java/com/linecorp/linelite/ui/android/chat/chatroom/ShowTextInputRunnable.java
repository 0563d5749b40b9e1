/*
 * Returns the chat input to plain text mode. It hides any visible sticker or emoji panel, resets
 * the sticker button icon and asks the activity to adjust the content height. It then makes the
 * voice recorder layout visible and hides the soft keyboard from the message field.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.view.View;

import com.linecorp.linelite.R;
import app.ui.bitmap.UiUtil;

final class ShowTextInputRunnable implements Runnable {

    private ChatRoomActivity activity;

    ShowTextInputRunnable(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // close sticker and emoji panels
        if (activity.stickerLayout != null && activity.stickerLayout.getVisibility() == View.VISIBLE) {
            activity.stickerLayout.hide();
        }

        if (activity.emojiLayout != null && activity.emojiLayout.getVisibility() == View.VISIBLE) {
            activity.emojiLayout.hide();
        }

        activity.btnSticker.setImageResource(R.drawable.input_ic_sticker);
        activity.adjustContentHeight(true, false);

        VoiceRecorderLayout voiceRecorderLayout = activity.voiceRecorderLayout;
        if (voiceRecorderLayout.getVisibility() != View.VISIBLE) {
            voiceRecorderLayout.setVisibility(View.VISIBLE);
        }

        UiUtil.hideKeyboard(activity.etTextMessage);


    }
}
