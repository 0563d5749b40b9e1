/*
 * Callback for panel owners, with onStickerClicked as its only method.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.emoji;

public interface PanelListener {
    public void onStickerClicked();
}
