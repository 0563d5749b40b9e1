/*
 * Single-method callback invoked when a sticker item is clicked.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.emoji;

public interface EmojiPanelListener
{
    void onStickerClick();
}
