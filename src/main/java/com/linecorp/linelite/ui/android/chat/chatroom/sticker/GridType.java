package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

/**
 * Modes of MelderelGridLayout, each showing one of its three sections.
 */
public enum GridType {

    PACKAGE, SUGGEST_DOWNLOAD, DOWNLOADING;

}
