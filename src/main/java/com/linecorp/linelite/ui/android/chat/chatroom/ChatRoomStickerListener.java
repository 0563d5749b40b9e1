/*
 * Handles sticker panel events for a chat room. Picking a sticker sends it through the current
 * chat view model, a grid refresh opens sticker settings, and hiding the panel switches to the
 * emoji panel. Each action reads or changes the activity's shared layout and panel fields.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.view.View;

import com.linecorp.linelite.app.main.LineTestSetting;
import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.app.module.store.PreferenceStore;
import com.linecorp.linelite.ui.android.chat.chatroom.sticker.StickerSelectListener2;
import com.linecorp.linelite.ui.android.setting.sticker.SettingStickerActivity;

final class ChatRoomStickerListener implements StickerSelectListener2 {
    private ChatRoomActivity activity;

    ChatRoomStickerListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStickerSelected(StickerDTO sticker) {
        this.activity.currentChatViewModel.sendSticker(sticker, this.activity.sendMessageCallback);
        // The send always happens first; the panel closes afterwards only when the keep-panel test
        // setting is off and the sticker layout exists and is visible.
        if (!LineTestSetting.getInstance().isKeepStickerPanel() && this.activity.stickerLayout != null &&
                this.activity.stickerLayout.getVisibility() == View.VISIBLE) {
            this.activity.stickerLayout.hide();
            this.activity.setPanelsVisible(false, false);
        }
    }

    @Override
    public final void onGridRefresh() {
        this.activity.startActivity(SettingStickerActivity.createIntent(this.activity));
    }

    @Override
    public final void onStickerPanelHide() {
        // Unlike onStickerSelected, this uses emojiLayout and stickerLayout without null checks,
        // so both must exist when it runs.
        this.activity.emojiLayout.show();
        this.activity.stickerLayout.hide();
        PreferenceStore.getInstance().setRecentChatRoomInputEmoji(true);
    }
}
