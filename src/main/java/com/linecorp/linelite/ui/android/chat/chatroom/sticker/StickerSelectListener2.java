/*
 * Callback interface for the sticker picker: a chosen sticker, a close, and a refresh request.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

import com.linecorp.linelite.app.main.sticker.StickerDTO;

public interface StickerSelectListener2 {
    void onStickerSelected(StickerDTO stickerDTO);
    void onClose();
    void onRefresh();
}
