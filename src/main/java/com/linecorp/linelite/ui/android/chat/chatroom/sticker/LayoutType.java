package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

/**
 * Which area StickerMelderelLayout shows below its tabs.
 */
enum LayoutType {

    STICKER, MELDEREL, DESCRIPTION;

}
