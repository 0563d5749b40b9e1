/*
 * On closing the emoji and sticker picker, hides the sticker layout, resets the emoji layout and
 * stores false for the recent chat room input emoji preference.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import com.linecorp.linelite.app.module.store.PreferenceStore;
import com.linecorp.linelite.ui.android.chat.chatroom.emoji.EmojiStickerListener;

final class StickerCloseListener implements EmojiStickerListener {
    private ChatRoomActivity activity;
    
    StickerCloseListener(ChatRoomActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClose() {
        activity.stickerLayout.hide();
        activity.emojiLayout.reset();
        
        PreferenceStore.getInstance().setRecentChatRoomInputEmoji(false);
    }
}
