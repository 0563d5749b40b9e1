package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

/**
 * Receives sticker taps from StickerGridLayout; StickerMelderelLayout implements it.
 */
public interface StickerSelectListener
{
    void onStickerSelected(StickerItem stickerItem);
}
