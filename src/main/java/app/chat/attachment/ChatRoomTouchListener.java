/*
 * Touch listener for a chat room's main view that first lets the view handle the event itself,
 * then hides the soft keyboard while the emoji layout is visible.
 */
package app.chat.attachment;

import android.view.MotionEvent;
import android.view.View;

import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;

import app.ui.bitmap.UiUtil;

/** 채팅방 메인 view 터치 이벤트 리스너 */
public class ChatRoomTouchListener implements View.OnTouchListener {

    public final ChatRoomActivity activity;

    public ChatRoomTouchListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.onTouchEvent(event);

        // emojiLayout can be null, so it is checked before its visibility is read.
        if (this.activity.emojiLayout != null && this.activity.emojiLayout.getVisibility() == View.VISIBLE) {
            UiUtil.hideSoftInput(this.activity.etTextMessage);
        }
        // Returning true marks every event as consumed.
        return true;
    }

}
