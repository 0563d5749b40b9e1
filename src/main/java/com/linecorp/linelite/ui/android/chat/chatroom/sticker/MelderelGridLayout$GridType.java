package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

/**
 * States of the melderel grid: the package, download-suggestion and downloading states, without
 * description or loading.
 */
public enum MelderelGridLayout$GridType {
    PACKAGE, SUGGEST_DOWNLOAD, DOWNLOADING,
}
