/*
 * Switches the chat input from the emoji panel to the sticker panel and stores that stickers were
 * the last input used.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import com.linecorp.linelite.app.module.store.PreferenceStore;
import com.linecorp.linelite.ui.android.chat.chatroom.emoji.EmojiPanelListener;

final class EmojiSwitchListener implements EmojiPanelListener {
    private ChatRoomActivity activity;

    EmojiSwitchListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStickerClick() {
        this.activity.stickerLayout.show();
        this.activity.emojiLayout.hide();
        // false records stickers as the recent input; StickerSelectListener.onStoreOpened writes
        // true when it goes back to emoji.
        PreferenceStore.getInstance().setRecentChatRoomInputEmoji(false);
    }
}
