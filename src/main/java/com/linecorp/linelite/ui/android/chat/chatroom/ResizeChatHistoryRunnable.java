/*
 * Resizes the chat history container around the sticker or keyboard panel. When visible is true,
 * it sets the container height so the container ends one keyboard height above the bottom of the
 * root view. When visible is false, it resets the sticker button icon and restores the activity's
 * shared full-size layout params.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.content.res.Configuration;
import android.widget.LinearLayout;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.store.PreferenceStore;
import app.ui.bitmap.UiUtil;

final class ResizeChatHistoryRunnable implements Runnable {

    private ChatRoomActivity activity;
    private boolean visible;

    ResizeChatHistoryRunnable(ChatRoomActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public final void run() {
        if (this.visible) {
            // sticker/keyboard 높이를 가져오기 위해 softkeyboard 저장 결과 확인
            boolean isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            int keyboardHeight = isLandscape ?
                    PreferenceStore.getInstance().getSoftwareKeyboardHeightLandscape() :
                    PreferenceStore.getInstance().getSoftwareKeyboardHeight();
            if (keyboardHeight == 0) {
                // A stored height of 0 means no keyboard height was recorded for this orientation,
                // so 240dp is used as the fallback.
                keyboardHeight = UiUtil.dipToPx(240);
            }

            // 채팅 내역에 할당될 위치 파악
            int[] res = new int[2];
            activity.layoutChatHistoryContentContainer.getLocationOnScreen(res);
            // Example: root height 1920 px, container top at 300 px and keyboard 700 px give 1920
            // - 300 - 700 = 920 px for the history.
            int lowerPosition = activity.getWindow().getDecorView().getRootView().getHeight() - res[1] - keyboardHeight;

            // 채팅 내역 재설정
            if (activity.layoutChatHistoryContentContainer.getLayoutParams().height != lowerPosition) {
                activity.layoutChatHistoryContentContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lowerPosition));
            }
        } else {
            activity.btnSticker.setImageResource(R.drawable.input_ic_sticker);

            // This is an identity comparison with the activity's shared params object, so it skips
            // a redundant relayout only when that exact object is already set.
            if (activity.layoutChatHistoryContentContainer.getLayoutParams() == activity.fullLayoutParams) {
                return;
            }
            activity.layoutChatHistoryContentContainer.setLayoutParams(activity.fullLayoutParams);
        }
    }
}
