/*
 * Touch handler that passes each touch to the view's own handling, then hides the soft keyboard
 * while the emoji panel is visible.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.view.MotionEvent;
import android.view.View;

import app.ui.bitmap.UiUtil;

final class KeyboardHideTouchListener implements View.OnTouchListener {
    private ChatRoomActivity activity;

    KeyboardHideTouchListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The view handles the event itself first, because returning true below stops any other
        // touch processing.
        view.onTouchEvent(event);
        if(this.activity.emojiLayout != null && this.activity.emojiLayout.getVisibility() == View.VISIBLE) {
            UiUtil.hideSoftKeyboard(this.activity.etTextMessage);
        }

        // Always consumes the touch.
        return true;
    }
}
