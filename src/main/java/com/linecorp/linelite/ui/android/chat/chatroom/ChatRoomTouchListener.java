/*
 * Passes each touch to the touched view's own handling, then hides the keyboard when the
 * activity's emoji panel is visible.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.view.MotionEvent;
import android.view.View;

import app.ui.bitmap.UiUtil;

final class ChatRoomTouchListener implements View.OnTouchListener {
    private ChatRoomActivity activity;

    ChatRoomTouchListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Forwarding first keeps the view's own touch behavior, because returning true consumes
        // the event.
        v.onTouchEvent(event);
        // The keyboard is hidden only while the emoji panel shows.
        if (this.activity.emojiLayout != null && this.activity.emojiLayout.getVisibility() == View.VISIBLE) {
            UiUtil.hideKeyboard(this.activity.etTextMessage);
        }
        return true;
    }
}
