/*
 * Handles the sticker panel: a picked sticker is sent to the current chat, the settings action
 * opens sticker settings, and opening the store switches back to the emoji panel.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.view.View;

import com.linecorp.linelite.app.main.settings.DevSettings;
import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.app.module.store.PreferenceStore;
import com.linecorp.linelite.ui.android.chat.chatroom.sticker.StickerPanelListener;
import com.linecorp.linelite.ui.android.setting.sticker.SettingStickerActivity;

final class StickerSelectListener implements StickerPanelListener {
    private ChatRoomActivity activity;

    StickerSelectListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStickerSelected(StickerDTO sticker) {
        this.activity.currentChatRoomViewModel.sendSticker(sticker, this.activity.sendMessageCallback);
        // With this developer setting on, the panel stays open after a sticker is sent.
        if(DevSettings.disableStickerPanelAutoClose.isEnabled()) {
            return;
        }

        // Closes the panels only if the sticker panel is actually showing; setPanelsVisible(false,
        // false) then hides the input panel area.
        if(this.activity.stickerLayout != null && this.activity.stickerLayout.getVisibility() == View.VISIBLE) {
            this.activity.stickerLayout.hide();
            this.activity.setPanelsVisible(false, false);
        }

    }

    @Override
    public final void onStickerSettings() {
        this.activity.startActivity(SettingStickerActivity.createIntent(this.activity));
    }

    @Override
    public final void onStoreOpened() {
        this.activity.emojiLayout.show();
        this.activity.stickerLayout.hide();
        // true records emoji as the recent input, the opposite of what
        // EmojiSwitchListener.onStickerClick writes.
        PreferenceStore.getInstance().setRecentChatRoomInputEmoji(true);
    }
}
