/*
 * Six states a sticker grid can be in, description through loading.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

public enum StickerGridType {

    DESCRIPTION, PACKAGE, PACKAGE_EXPIRED, SUGGEST_DOWNLOAD, DOWNLOADING, LOADING;

}
