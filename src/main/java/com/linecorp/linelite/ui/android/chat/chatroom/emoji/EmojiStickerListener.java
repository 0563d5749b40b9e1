package com.linecorp.linelite.ui.android.chat.chatroom.emoji;

public interface EmojiStickerListener
{
    public void onStickerClick();
}
